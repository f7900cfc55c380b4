/*
 * Builds the games destination repository from dependencies resolved in the Koin scope: the
 * destination API, the recently played memory cache and six converters. Koin calls invoke as the
 * definition body and receives the repository typed as Any, so the type it is bound to is set
 * where this factory is registered.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache.RecentlyPlayedOptionItemMemoryCache
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameBundleConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameDetailsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameFeaturedConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePlaylistsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameShortBundlesConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.RecentlyPlayedOptionsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesDestinationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmaliaGamesDestinationRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Arguments are positional and must follow the repository constructor's order. The parameters
     * holder is never read, and a dependency that cannot be resolved makes its get call throw
     * before the repository is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AmaliaGamesDestinationRepository(
            scope.get<GamesBffApi.Destination>(),
            scope.get<RecentlyPlayedOptionItemMemoryCache>(),
            scope.get<RecentlyPlayedOptionsConverter>(),
            scope.get<GameFeaturedConverter>(),
            scope.get<GameShortBundlesConverter>(),
            scope.get<GameBundleConverter>(),
            scope.get<GamePlaylistsConverter>(),
            scope.get<GameDetailsConverter>(),
        )
}
