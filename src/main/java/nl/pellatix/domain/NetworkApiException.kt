/*
 * Sealed hierarchy of network failure kinds. The HTTP case is built from a Retrofit Response
 * through fromResponse. That call gathers the status code, the error text and the raw request and
 * response, with headers, into one message. Timeout and unknown cases wrap an optional cause. The
 * logged-out case and the no-response object carry none.
 */
package nl.pellatix.domain

import retrofit2.Response

/**
 * cause is a constructor property overriding Throwable.cause, so it is not passed to the Exception
 * superclass constructor.
 */
sealed class NetworkApiException(override val cause: Throwable? = null) : Exception() {

    class NetworkApiHttpException(
        val body: String,
        val responseCode: Int = 0,
        private val rawResponse: String = "",
        private val rawRequest: String = "",
        cause: Throwable? = null,
    ) : NetworkApiException(cause) {
        /**
         * Built once at construction, so raw request and response strings, headers included, end
         * up in the message text.
         */
        override val message: String = "Network error occurred, response code: $responseCode, body: $body, request: $rawRequest, response: $rawResponse"

        // Skips capturing the stack trace.
        override fun fillInStackTrace(): Throwable {
            return this
        }

        companion object {

            /**
             * Renders the underlying OkHttp response followed by its headers in backticks.
             */
            private fun Response<*>.rawResponse(): String {
                val response = this.raw()
                val headers = this.raw().headers
                return "$response headers=`$headers`"
            }

            private fun Response<*>.rawRequest(): String {
                val request = this.raw().request
                val headers = this.raw().request.headers
                return "$request headers=`$headers`"
            }

            /**
             * The body comes from errorBody when present, otherwise from the HTTP status message.
             * For example, a 404 with no error body stores the reason phrase and code 404.
             */
            fun fromResponse(response: Response<*>): NetworkApiHttpException {
                val rawResponse = response.rawResponse()
                val rawRequest = response.rawRequest()
                val body = response.errorBody()
                // string() reads the error body stream, so it is read only once here.
                val responseBody: String = (body?.string() ?: response.message())
                val responseCode = response.code()
                return NetworkApiHttpException(responseBody, responseCode, rawResponse, rawRequest)
            }
        }
    }

    class TimeoutException(cause: Throwable?) : NetworkApiException(cause)

    class UnknownNetworkApiException(cause: Throwable?) : NetworkApiException(cause)

    class UserLoggedOutException protected constructor() : NetworkApiException()

    /**
     * Singleton with no cause.
     */
    object NoResponseException : NetworkApiException()
}
