/*
 * Assembles an AmaliaGetEnrichedGameDetailsUsecase from five values taken from a Koin scope: the
 * games destination repository, the publication result and publication progress repositories, the
 * game player state DAO and the GameDetailsWithStateEnricher. Every invoke looks them up again,
 * then hands them over by named argument, so a reordering of the constructor parameters does not
 * affect this code.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateDao
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesDestinationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationProgressRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationResultRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetEnrichedGameDetailsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.GameDetailsWithStateEnricher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmaliaGetEnrichedGameDetailsUsecaseFactory :
    Function2<Scope, ParametersHolder, AmaliaGetEnrichedGameDetailsUsecase> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): AmaliaGetEnrichedGameDetailsUsecase {
        // Each lookup goes by type alone, with no qualifier, so the scope must bind all five
        // types; if one is missing, Koin throws at that lookup and no use case is built.
        val repository = scope.get<AmaliaGamesDestinationRepository>()
        val publicationResultRepository = scope.get<AmaliaGamesPublicationResultRepository>()
        val publicationProgressRepository = scope.get<AmaliaGamesPublicationProgressRepository>()
        val dao = scope.get<GamePlayerStateDao>()
        val enricher = scope.get<GameDetailsWithStateEnricher>()
        return AmaliaGetEnrichedGameDetailsUsecase(
            amaliaGamesDestinationRepository = repository,
            amaliaGamesPublicationResultRepository = publicationResultRepository,
            amaliaGamesPublicationProgressRepository = publicationProgressRepository,
            gamePlayerStateDao = dao,
            gameDetailsWithStateEnricher = enricher,
        )
    }
}
