/*
 * Creates a GamePublicationResultConverter over the GameStatusDataConverter resolved from the
 * scope, which GameStatusDataConverterFactory can supply; parameters are ignored.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationResultConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameStatusDataConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GamePublicationResultConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolved before construction, so a missing GameStatusDataConverter definition fails the
        // whole call instead of producing a converter.
        val statusDataConverter = scope.get<GameStatusDataConverter>()
        return GamePublicationResultConverter(
            gameStatusDataConverter = statusDataConverter
        )
    }
}
