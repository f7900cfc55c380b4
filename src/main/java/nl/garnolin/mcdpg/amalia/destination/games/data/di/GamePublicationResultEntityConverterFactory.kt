/*
 * Creates the publication result entity converter with no dependencies, ignoring the scope and
 * parameters Koin supplies. The result repository factory consumes this converter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationResultEntityConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamePublicationResultEntityConverterFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GamePublicationResultEntityConverter()
}
