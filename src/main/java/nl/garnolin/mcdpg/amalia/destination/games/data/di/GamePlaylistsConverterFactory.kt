/*
 * Creates a GamePlaylistsConverter that depends on the same GameListConverter binding as the
 * featured converter. That dependency is resolved by type from the Koin scope each time invoke
 * runs.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePlaylistsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GamePlaylistsConverterFactory : (Scope, ParametersHolder) -> GamePlaylistsConverter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GamePlaylistsConverter {
        return GamePlaylistsConverter(
            gameListConverter = scope.get(),
        )
    }
}
