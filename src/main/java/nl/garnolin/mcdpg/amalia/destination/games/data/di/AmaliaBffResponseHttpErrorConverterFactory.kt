/*
 * Builds the error converter for Amalia BFF HTTP responses. It is given the JSON instance
 * registered under the games-destination data qualifier, which is the same qualified instance the
 * HTTP client factory passes on.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.AmaliaBffResponseHttpErrorConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmaliaBffResponseHttpErrorConverterFactory : (Scope, ParametersHolder) -> AmaliaBffResponseHttpErrorConverter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AmaliaBffResponseHttpErrorConverter {
        // If no JSON definition exists under that qualifier, scope.get throws and no converter is
        // created.
        return AmaliaBffResponseHttpErrorConverter(
            json = scope.get(AmaliaKoinQualifierGamesDestinationData.json),
        )
    }
}
