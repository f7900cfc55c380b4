/*
 * Builds the single AmaliaHttpClient for the mcWorld base URL. Its Ktor client gets the brand
 * header interceptor on its OkHttp builder and JSON content negotiation with the injected Json,
 * and the SDK settings are passed along as install settings.
 */
package nl.garnolin.mcdpg.amalia.network.client.mcworld

import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class MyChannelsWorldHttpClientProvider(
    ktorClientFactory: AmaliaKtorClientFactory,
    json: Json,
    myChannelsBrandHeaderInterceptor: MyChannelsBrandHeaderInterceptor,
    environmentProvider: EnvironmentProvider,
    sdkSettings: AmaliaSdkSettings
) {
    /**
     * Created once, when the provider is constructed, so every read of httpClient returns this
     * same instance.
     */
    val httpClient: AmaliaHttpClient = AmaliaHttpClient(
        ktorClient = ktorClientFactory.createClient(okHttpClientBuilderConfiguration = { addInterceptor(myChannelsBrandHeaderInterceptor) },
            contentNegotiationConfiguration = { json(json) }),
        baseUrl = environmentProvider.mcWorld,
        installSettings = sdkSettings
    )
}
