/*
 * Creates a GameFeaturedConverter whose only dependency, a GameListConverter, is resolved by type
 * from the Koin scope. It therefore shares that list-conversion binding with the playlists
 * converter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameFeaturedConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameFeaturedConverterFactory : (Scope, ParametersHolder) -> GameFeaturedConverter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GameFeaturedConverter {
        return GameFeaturedConverter(
            gameListConverter = scope.get(),
        )
    }
}
