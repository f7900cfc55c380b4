/*
 * Creates the publication progress entity converter, which takes no dependencies, so neither the
 * scope nor the call parameters Koin passes to invoke are used.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationProgressEntityConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamePublicationProgressEntityConverterFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GamePublicationProgressEntityConverter()
}
