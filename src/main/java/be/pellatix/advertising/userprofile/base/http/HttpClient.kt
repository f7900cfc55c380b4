/*
 * Sends blocking GET and POST requests through OkHttp and returns the response body as a string,
 * or null when there is no body. Both methods build a request from the factory and pass it to one
 * shared handler. That handler throws ResponseException for a non-2xx status and wraps other
 * failures in RequestException.
 */
package be.pellatix.advertising.userprofile.base.http

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient(
    private val okHttpClient: OkHttpClient = OkHttpClient(),
    private val requestBuilderFactory: () -> Request.Builder = { Request.Builder() },
    private val typeConverter: TypeConverter = TypeConverter
) {
    companion object {
        const val defaultPostContentType = "application/x-www-form-urlencoded"
        const val jsonContentType = "application/json"
    }

    /**
     * Blocking call that does a GET request to the given url
     */
    @Throws(RequestException::class, ResponseException::class)
    fun get(url: String): String? =
        connectAndHandleResponse(requestBuilderFactory().url(url).build())

    /**
     * Blocking call that does a POST request to the given url
     */
    @Throws(RequestException::class, ResponseException::class)
    fun post(
        url: String,
        requestProperties: Map<String, String> = emptyMap(),
        body: String,
        contentType: String = defaultPostContentType
    ): String? {
        val requestBuilder = requestBuilderFactory().url(url)
            .post(typeConverter.asRequestBody(body, contentType))
        // Each map entry becomes one request header.
        requestProperties.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        return connectAndHandleResponse(requestBuilder.build())
    }

    private fun connectAndHandleResponse(request: Request): String? =
        try {
            // use closes the response once the body is read, even when an exception is thrown.
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // ResponseException is neither an IOException nor a RuntimeException, so it
                    // passes the catches below unwrapped.
                    throw ResponseException(response.code, response.body?.string())
                }
                response.body?.string()
            }
        } catch (e: IOException) {
            throw RequestException("The GET request failed because of a network issue: ${e.message}", e)
        } catch (e: IllegalStateException) {
            // This catch must stay before the RuntimeException catch, because
            // IllegalStateException extends RuntimeException.
            throw RequestException("The HttpClient got into an unexpected state: ${e.message}", e)
        } catch (e: RuntimeException) {
            throw RequestException("The HttpClient ran into an internal issue: ${e.message}", e)
        }
}
