/*
 * Creates a GameShortBundleConverter from the scope's GameListItemConverter, the same dependency
 * GameBundleConverterFactory uses; the result is in turn what GameShortBundlesConverterFactory
 * resolves.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameListItemConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameShortBundleConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GameShortBundleConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val gameListItemConverter = scope.get<GameListItemConverter>()
        return GameShortBundleConverter(
            gameListItemConverter = gameListItemConverter
        )
    }
}
