/*
 * Returns a new GamePublicationGoneExceptionConverter on every call; it needs nothing from the
 * scope and ignores the passed parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationGoneExceptionConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GamePublicationGoneExceptionConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GamePublicationGoneExceptionConverter()
}
