/*
 * Creates a GameListConverter, handing it the list-item converter resolved by type from the Koin
 * scope. The featured and playlists converter factories in turn depend on the GameListConverter
 * binding.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameListConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameListConverterFactory : (Scope, ParametersHolder) -> GameListConverter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GameListConverter {
        return GameListConverter(
            gameListItemConverter = scope.get(),
        )
    }
}
