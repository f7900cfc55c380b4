package nl.pellatix.network.retrofit

import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Holds the OkHttp clients and the [Json] instance used to build Retrofit clients.
 */
class RetrofitBuilder(
    /**
     * The client that sends a bearer token with a fallback.
     */
    @BearerWithFallbackType
    val bearerWithFallbackClient: OkHttpClient,
    /**
     * The client that only sends a bearer token.
     */
    @BearerOnlyType
    val bearerOnlyTypeClient: OkHttpClient,

    /**
     * The client that sends no authorisation.
     */
    @NoAuthType
    val noAuthClient: OkHttpClient,

    val json: Json
) {

    /**
     * NO_URL is a well-formed placeholder base URL; toHttpUrl throws on invalid input, so it must
     * stay parseable.
     */
    companion object {
        val NO_URL: HttpUrl = "http://no.url.set".toHttpUrl()
    }
}
