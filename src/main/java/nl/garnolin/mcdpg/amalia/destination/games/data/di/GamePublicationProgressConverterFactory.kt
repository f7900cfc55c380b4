/*
 * Builds the publication progress converter, handing it the game status data converter resolved
 * from the Koin scope. The progress repository factory then resolves this converter in turn.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationProgressConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameStatusDataConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamePublicationProgressConverterFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GamePublicationProgressConverter(scope.get<GameStatusDataConverter>())
}
