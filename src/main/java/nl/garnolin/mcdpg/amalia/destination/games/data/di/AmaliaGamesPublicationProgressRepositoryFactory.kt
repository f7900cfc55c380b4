/*
 * Builds the publication progress repository, which combines the publication repository with a
 * progress DAO and two converters, all resolved from the Koin scope the definition runs in.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressDao
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationProgressConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationProgressEntityConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationProgressRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmaliaGamesPublicationProgressRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each get runs in argument order against the same scope, so the lifetime the publication
     * repository is registered with decides whether this repository shares that instance with
     * others. Call parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AmaliaGamesPublicationProgressRepository(
            scope.get<AmaliaGamesPublicationRepository>(),
            scope.get<GamePublicationProgressDao>(),
            scope.get<GamePublicationProgressConverter>(),
            scope.get<GamePublicationProgressEntityConverter>(),
        )
}
