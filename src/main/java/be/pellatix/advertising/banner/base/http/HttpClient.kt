/*
 * Sends GET and POST requests through OkHttp and returns the response body as text. Each request
 * carries a per-call timeout in a Custom-Timeout header. CustomTimeoutRequestInterceptor,
 * installed in the default client, reads that header and strips it before sending. When the header
 * is non-empty, the interceptor overrides the connect, read and write timeouts for that call.
 * connectAndHandleResponse suspends on the call, returns the body for success codes, and turns
 * other codes and failures into ResponseException or RequestException. Constructing an instance
 * also publishes it through the companion's INSTANCE.
 */
package be.pellatix.advertising.banner.base.http

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Wraps around the OkHttp client and
 * retrieves more information upon failure.
 */
class HttpClient(
    timeout: Long,
    private val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(timeout, TimeUnit.MILLISECONDS)
        .writeTimeout(timeout, TimeUnit.MILLISECONDS)
        .readTimeout(timeout, TimeUnit.MILLISECONDS)
        .callTimeout(timeout, TimeUnit.MILLISECONDS)
        .addInterceptor(CustomTimeoutRequestInterceptor())
        .build(),
    private val requestBuilderFactory: () -> Request.Builder = { Request.Builder() },
    private val typeConverter: TypeConverter = TypeConverter
) {
    init {
        // INSTANCE holds the most recently constructed client; because it is lateinit, reading it
        // before any construction throws.
        INSTANCE = this
    }

    suspend fun get(url: String, timeout: Long?): String? {
        // A null timeout becomes an empty header value, which the interceptor treats as no
        // override; a timeout of 2000 becomes "2000" and then 2000 ms.
        val request = requestBuilderFactory.invoke()
            .header(HEADER_CUSTOM_TIMEOUT, timeout?.toString() ?: "")
            .url(url)
            .build()
        return connectAndHandleResponse(request)
    }

    /**
     * Performs a POST request to the given URL.
     * @param requestProperties to be added to the headers.
     * @param body The String representation of the request body.
     * @param contentType The mediaType representation of the request body.
     * @param timeout The timeout of the request in milliseconds.
     */
    suspend fun post(
        url: String,
        requestProperties: Map<String, String> = emptyMap(),
        body: String,
        contentType: String = "application/x-www-form-urlencoded",
        timeout: Long? = null
    ): String? {
        requestBuilderFactory.invoke()
            .header(HEADER_CUSTOM_TIMEOUT, timeout?.toString() ?: "")
            .url(url)
            .post(typeConverter.asRequestBody(body, contentType))
            .apply {
                // addHeader appends rather than replaces, so a name already set on the builder
                // keeps both values.
                requestProperties.forEach { addHeader(it.key, it.value) }
            }
            .build()
            .run { connectAndHandleResponse(this) }
            .also { return it }
    }

    private suspend fun connectAndHandleResponse(request: Request): String? {
        return try {
            val response = okHttpClient.newCall(request).await()
            when {
                response.isSuccessful -> {
                    // A success response without a body yields null.
                    response.body?.string()
                }
                else -> throw ResponseException(response.code, response.body?.string())
            }
        } catch (e: IOException) {
            throw RequestException("The GET request failed because of a network issue: ${e.message}", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            throw RequestException("The HttpClient got into an unexpected state: ${e.message}", e)
        } catch (e: RuntimeException) {
            throw RequestException("The HttpClient ran into an internal issue: ${e.message}", e)
        }
    }

    companion object {
        private const val HEADER_CUSTOM_TIMEOUT = "Custom-Timeout"
        lateinit var INSTANCE: HttpClient
    }

    class CustomTimeoutRequestInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val timeout = chain.request().header(HEADER_CUSTOM_TIMEOUT)

            // Remove our custom header from the outgoing request
            val finalRequest = chain.request().newBuilder().removeHeader(HEADER_CUSTOM_TIMEOUT).build()
            return if (timeout.isNullOrEmpty()) {
                chain.proceed(finalRequest)
            } else {
                // Only the connect, read and write timeouts are replaced here; the client's
                // callTimeout still bounds the whole call.
                chain
                    .withReadTimeout(timeout.toInt(), TimeUnit.MILLISECONDS)
                    .withConnectTimeout(timeout.toInt(), TimeUnit.MILLISECONDS)
                    .withWriteTimeout(timeout.toInt(), TimeUnit.MILLISECONDS)
                    .proceed(finalRequest)
            }
        }
    }
}
