/*
 * Builds the publication result repository in the same shape as the progress factory: the
 * publication repository plus a result DAO and two converters, all taken from the Koin scope.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultDao
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationResultConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationResultEntityConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationResultRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmaliaGamesPublicationResultRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The DAO and converters come from the same scope as the publication repository. No call
     * parameters are read, so every instance built by this definition depends only on what the
     * scope holds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AmaliaGamesPublicationResultRepository(
            scope.get<AmaliaGamesPublicationRepository>(),
            scope.get<GamePublicationResultDao>(),
            scope.get<GamePublicationResultConverter>(),
            scope.get<GamePublicationResultEntityConverter>(),
        )
}
