package nl.pellatix.network.retrofit

import com.squareup.moshi.Moshi
import nl.pellatix.network.AuthType
import nl.pellatix.network.retrofit.adapter.DataResultAdapterFactory
import nl.pellatix.network.retrofit.adapter.ResultAdapterFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Holds a Moshi parser and one OkHttp client for each authorisation qualifier, so callers can pick
 * the client that matches the endpoint's authorisation.
 */
@Deprecated("")
class LegacyMoshiRetrofitBuilder(
    val moshiParser: Moshi,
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
    val noAuthClient: OkHttpClient
) {

    /**
     * A Retrofit on [baseUrl] that parses with [moshiParser] and sends through the client of [authType].
     */
    fun build(authType: AuthType, baseUrl: HttpUrl): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RepositoryResultAdapterFactory())
        .addCallAdapterFactory(DataResultAdapterFactory())
        .addCallAdapterFactory(ResultAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshiParser))
        .client(
            when (authType) {
                AuthType.BearerWithBasicFallback -> bearerWithFallbackClient
                AuthType.BearerOnly -> bearerOnlyTypeClient
                AuthType.None -> noAuthClient
            }
        )
        .build()

    companion object {
        /**
         * Parseable placeholder base URL; toHttpUrl throws on an invalid string, so this must stay
         * a well-formed URL.
         */
        val NO_URL: HttpUrl = "http://no.url.set".toHttpUrl()
    }
}
