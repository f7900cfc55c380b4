package nl.pellatix.network.retrofit

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import nl.pellatix.network.AuthType
import nl.pellatix.network.retrofit.adapter.DataResultAdapterFactory
import nl.pellatix.network.retrofit.adapter.ResultAdapterFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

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
     * A Retrofit on [baseUrl] that parses with [json] and sends through the client of [authType].
     */
    fun build(baseUrl: HttpUrl, authType: AuthType): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RepositoryResultAdapterFactory())
        .addCallAdapterFactory(DataResultAdapterFactory())
        .addCallAdapterFactory(ResultAdapterFactory())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .client(
            when (authType) {
                AuthType.BearerWithBasicFallback -> bearerWithFallbackClient
                AuthType.BearerOnly -> bearerOnlyTypeClient
                AuthType.None -> noAuthClient
            }
        )
        .build()

    /**
     * NO_URL is a well-formed placeholder base URL; toHttpUrl throws on invalid input, so it must
     * stay parseable.
     */
    companion object {
        val NO_URL: HttpUrl = "http://no.url.set".toHttpUrl()
    }
}
