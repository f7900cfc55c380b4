/*
 * Returns a new GameStatusDataConverter each call, with no scope lookups, for
 * GamePublicationResultConverterFactory to resolve.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameStatusDataConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GameStatusDataConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GameStatusDataConverter()
}
