/*
 * Translates arbitrary exceptions into repository-level categories through of. RepositoryException
 * instances pass through unchanged. NetworkApiException values are sorted by subtype, and HTTP
 * failures further by response code. Anything else becomes Unknown. Each subclass narrows cause to
 * the exception it was built from, so callers can read the original network detail.
 */
package nl.pellatix.domain

/**
 * The cause goes to Exception's constructor, while subclasses also override cause with a narrower
 * type.
 */
sealed class RepositoryException(cause: Exception?) : Exception(cause) {
    class Network(override val cause: NetworkApiException) : RepositoryException(cause)
    class PaymentRequired(
        private val body: String,
        override val cause: NetworkApiException.NetworkApiHttpException,
    ) : RepositoryException(cause)

    class ResourceNotAvailable(
        override val cause: NetworkApiException.TimeoutException,
    ) : RepositoryException(cause)

    class UpdateRequired(
        override val cause: NetworkApiException.NetworkApiHttpException,
    ) : RepositoryException(cause)

    class UnexpectedResponse(
        override val cause: NetworkApiException.NetworkApiHttpException,
    ) : RepositoryException(cause) {
        /**
         * Copied from the wrapped HTTP exception so callers can branch on the code, for example
         * 500, without unwrapping.
         */
        val responseCode = cause.responseCode
        private val body = cause.body

        private companion object
    }

    class UserLoggedOutException(
        override val cause: NetworkApiException.UserLoggedOutException,
    ) : RepositoryException(cause)

    class Unknown(override val cause: Exception?) : RepositoryException(cause)

    companion object {
        private fun ofNetworkApiException(e: NetworkApiException): RepositoryException {
            // HTTP exceptions are checked first and split by code; a 503 falls to
            // UnexpectedResponse. Timeouts become ResourceNotAvailable.
            // UnknownNetworkApiException, NoResponseException and any other subtype reach the
            // final Network branch.
            return when (e) {
                is NetworkApiException.NetworkApiHttpException -> when (e.responseCode) {
                    // 402 => Payment required
                    402 -> PaymentRequired(e.body, e)
                    // 440 => Update required
                    440 -> UpdateRequired(e)
                    // generic error for any other response code
                    else -> UnexpectedResponse(e)
                }
                is NetworkApiException.TimeoutException -> ResourceNotAvailable(e)
                is NetworkApiException.UserLoggedOutException -> UserLoggedOutException(e)
                else -> Network(e)
            }
        }

        /**
         * Returning an existing RepositoryException as is means repeated calls never nest one
         * wrapper inside another.
         */
        fun of(e: Exception): RepositoryException {
            return when (e) {
                is RepositoryException -> e
                is NetworkApiException -> ofNetworkApiException(e)
                else -> Unknown(e)
            }
        }
    }
}
