/*
 * Builds the OkHttpClient used by the Ktor engine: interceptors from the network settings first,
 * then 120-second connect and read timeouts, then the caller's lambda, which can override those
 * timeouts, and in debug mode a logging interceptor added last so it logs requests as changed by
 * every earlier interceptor.
 */
package nl.garnolin.mcdpg.amalia.network.client

import java.util.concurrent.TimeUnit
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkSettings
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class OkHttpClientBuilderFactory(
    private val sdkSettings: AmaliaSdkSettings,
    private val networkSettings: AmaliaNetworkSettings,
) {
    @Suppress("MagicNumber")
    fun buildDefault(configure: OkHttpClient.Builder.() -> Unit = { }): OkHttpClient {
        return OkHttpClient.Builder()
            .let { applyNetworkInterceptors(it) }
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .apply { configure() }
            .let { applyLoggingInterceptor(it) }
            .build()
    }

    private fun applyNetworkInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Interceptors are added in list order, so they run in that order.
        networkSettings.networkInterceptors.forEach { builder.addInterceptor(it) }
        return builder
    }

    private fun applyLoggingInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (sdkSettings.debug) {
            val loggingInterceptor = HttpLoggingInterceptor()
            // BODY logs headers and full bodies of both requests and responses.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(loggingInterceptor)
        }
        return builder
    }

    private companion object
}
