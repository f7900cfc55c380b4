/*
 * Builds an AmaliaHttpClient for the fixed Omny base URL. Unlike the mcWorld provider, no
 * interceptor is added here.
 */
package nl.garnolin.mcdpg.amalia.network.client.omny

import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class OmnyHttpClientProvider(
    ktorClientFactory: AmaliaKtorClientFactory, json: Json,
    environmentProvider: EnvironmentProvider,
    sdkSettings: AmaliaSdkSettings
) {
    /**
     * The single trailing lambda only configures content negotiation through json(json), so this
     * client gets no extra OkHttp setup.
     */
    val httpClient = AmaliaHttpClient(
        ktorClient = ktorClientFactory.createClient { json(json) },
        baseUrl = environmentProvider.omny,
        installSettings = sdkSettings
    )
}
