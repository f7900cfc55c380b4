/*
 * Adds authorization and app-identification headers to every request passing through this OkHttp
 * interceptor, then hands the rebuilt request on. The token comes from the game data module and
 * the device id from LegacyGameDeviceIdProvider.
 */
package nl.garnolin.mcdpg.amalia.game.data.network.interceptor

import nl.garnolin.mcdpg.amalia.game.data.AmaliaGameDataModule
import nl.garnolin.mcdpg.amalia.game.data.util.LegacyGameDeviceIdProvider
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class MyChannelsGamesHeaderInterceptor(
    private val module: AmaliaGameDataModule,
    private val legacyGameDeviceIdProvider: LegacyGameDeviceIdProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The URL is rebuilt without changes, so the request keeps its original address.
        val newUrl: HttpUrl = chain.request().url
            .newBuilder()
            .build()

        // The builder starts from the request's existing headers. Using add rather than set keeps
        // any header already present under the same name next to the new value.
        val requestBuilder = chain.request().headers.newBuilder().apply {
            add("Authorization", "Basic ${module.gameApiToken}")
            add("device-uuid", legacyGameDeviceIdProvider.deviceId)
            add("app-platform", "android")
            add("x-mychannels-app-version", "6.28.0")
        }

        val newHeaders = requestBuilder.build()

        val newRequest = chain.request()
            .newBuilder()
            .url(newUrl)
            .headers(newHeaders)
            .build()

        return chain.proceed(newRequest)
    }
}
