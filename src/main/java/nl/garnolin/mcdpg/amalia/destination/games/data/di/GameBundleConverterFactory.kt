/*
 * Creates a GameBundleConverter wired with the GameListItemConverter resolved from the given Koin
 * scope; the parameters holder is unused, and each call yields a fresh converter typed as Any.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameBundleConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameListItemConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GameBundleConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val gameListItemConverter = scope.get<GameListItemConverter>()
        return GameBundleConverter(
            gameListItemConverter = gameListItemConverter
        )
    }
}
