/*
 * Resolves the dependencies of a BffAmaliaHttpClientProvider from the Koin scope and builds the
 * provider. It returns only the provider's httpClient, so the provider is not kept after invoke
 * returns.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffAmaliaHttpClientProvider
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmaliaHttpClientFactory : (Scope, ParametersHolder) -> AmaliaHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AmaliaHttpClient {
        // The other dependencies are looked up by type alone. JSON needs the qualifier so it
        // matches the instance the BFF error converter receives.
        return BffAmaliaHttpClientProvider(
            brandHeaderInterceptor = scope.get(),
            ktorClientFactory = scope.get(),
            environmentProvider = scope.get(),
            json = scope.get(AmaliaKoinQualifierGamesDestinationData.json),
            sdkSettings = scope.get(),
        ).httpClient
    }
}
