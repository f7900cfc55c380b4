/*
 * Builds one AmaliaHttpClient for the BFF. The factory's Ktor client gets the brand header
 * interceptor on its OkHttp builder and kotlinx JSON content negotiation with the given Json, and
 * the base URL comes from the environment provider.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client

import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class BffAmaliaHttpClientProvider(
    brandHeaderInterceptor: BffBrandHeaderInterceptor,
    ktorClientFactory: AmaliaKtorClientFactory,
    environmentProvider: BffEnvironmentProvider,
    json: Json,
    sdkSettings: AmaliaSdkSettings
) {

    /**
     * Created once when the provider is constructed, so the base URL and settings read here stay
     * fixed for this client's lifetime.
     */
    val httpClient = AmaliaHttpClient(
        ktorClient = ktorClientFactory.createClient(
            okHttpClientBuilderConfiguration = {
                addInterceptor(brandHeaderInterceptor)
            },
            contentNegotiationConfiguration = {
                json(json = json)
            }
        ),
        baseUrl = environmentProvider.baseUrl,
        installSettings = sdkSettings
    )
}
