/*
 * Sends POST requests through OkHttp and turns failures into RequestException or
 * ResponseException. post builds the request from a fresh builder, the converted body and the
 * given headers. connectAndHandleResponse then runs it synchronously and returns the response body
 * text.
 */
package be.pellatix.tracking.base.http

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient(
    private val okHttpClient: OkHttpClient = OkHttpClient(),
    private val requestBuilderFactory: () -> Request.Builder = { Request.Builder() },
    private val typeConverter: TypeConverter = TypeConverter,
) {
    @Throws(RequestException::class, ResponseException::class)
    fun post(
        url: String,
        requestProperties: Map<String, String>,
        body: String,
        contentType: String,
    ): String? {
        val builder = requestBuilderFactory().url(url)
            .post(typeConverter.asRequestBody(body, contentType))

        for ((key, value) in requestProperties) {
            // addHeader appends, so a header that the builder factory already set stays alongside
            // the new value.
            builder.addHeader(key, value)
        }

        return connectAndHandleResponse(builder.build())
    }

    private fun connectAndHandleResponse(request: Request): String? {
        try {
            val response = okHttpClient.newCall(request).execute()
            // use closes the response even when a ResponseException is thrown inside it.
            return response.use {
                if (!response.isSuccessful) {
                    // ResponseException is neither an IOException nor a RuntimeException, so it
                    // passes the catches below unchanged.
                    throw ResponseException(
                        code = response.code,
                        message = response.body?.string()
                    )
                }
                response.body?.string()
            }

        } catch (exception: IOException) {
            throw RequestException(
                message = "The ${request.method} request failed because of a network issue: ${exception.message}",
                cause = exception
            )
        } catch (exception: IllegalStateException) {
            // IllegalStateException has to be caught before its supertype RuntimeException, or
            // this branch would never run.
            throw RequestException(
                message = "The HttpClient got into an unexpected state: ${exception.message}",
                cause = exception
            )
        } catch (exception: RuntimeException) {
            throw RequestException(
                message = "The HttpClient ran into an internal issue: ${exception.message}",
                cause = exception
            )
        }
    }
}
