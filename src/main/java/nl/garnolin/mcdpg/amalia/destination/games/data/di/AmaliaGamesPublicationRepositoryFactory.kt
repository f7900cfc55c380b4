/*
 * Builds the publication repository from the publication API, a publication memory cache and two
 * converters, one of which converts exceptions, each resolved from the Koin scope.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache.GamePublicationMemoryCache
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationExceptionConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmaliaGamesPublicationRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The progress and result repository factories ask the scope for this repository, so it must
     * be resolvable wherever they are resolved. Call parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AmaliaGamesPublicationRepository(
            scope.get<GamesBffApi.Publication>(),
            scope.get<GamePublicationMemoryCache>(),
            scope.get<GamePublicationConverter>(),
            scope.get<GamePublicationExceptionConverter>(),
        )
}
