/*
 * Loads a game's details once per collection. On success it turns them into a live stream that
 * merges in the stored player state, results and progress for every publication of every variant.
 * A failed load is emitted once and ends the flow. Otherwise the flow keeps emitting as any of the
 * three stores changes.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateDao
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameDetails
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesDestinationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationProgressRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationResultRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.GameDetailsWithStateEnricher
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The details of a game, with the stored player state, result and progress of each publication.
 * Emits again whenever one of those is stored.
 */
internal class AmaliaGetEnrichedGameDetailsUsecase(
    private val amaliaGamesDestinationRepository: AmaliaGamesDestinationRepository,
    private val amaliaGamesPublicationResultRepository: AmaliaGamesPublicationResultRepository,
    private val amaliaGamesPublicationProgressRepository: AmaliaGamesPublicationProgressRepository,
    private val gamePlayerStateDao: GamePlayerStateDao,
    private val gameDetailsWithStateEnricher: GameDetailsWithStateEnricher,
) {
    /**
     * The flow is cold, so each collector triggers its own getGameDetails call and collecting
     * again after a failure retries the fetch.
     */
    fun getFlow(gameId: String): Flow<AmaliaResult<GameDetails>> = flow {
        when (val details = amaliaGamesDestinationRepository.getGameDetails(gameId)) {
            is AmaliaResult.Success -> emitAll(enrich(details.value))
            is AmaliaResult.Failure -> emit(details)
        }
    }

    private fun enrich(details: GameDetails): Flow<AmaliaResult<GameDetails>> {
        // Collects the ids across all variants in order; for example, variants with 2 and 3
        // publications give 5 ids.
        val publicationIds = details.variants.items.flatMap { variant -> variant.publications.map { it.publicationId } }
        // With no publications there is nothing to look up, so the details are emitted once
        // unchanged and the flow completes.
        if (publicationIds.isEmpty()) return flowOf(AmaliaResult.Success(details))
        // Waits until each of the three sources has emitted once, then enriches the same fetched
        // details again with the latest value of each source whenever any of them emits.
        return combine(
            gamePlayerStateDao.getByIds(publicationIds),
            amaliaGamesPublicationResultRepository.getResults(publicationIds),
            amaliaGamesPublicationProgressRepository.getLatestProgress(publicationIds),
        ) { states, results, progresses ->
            gameDetailsWithStateEnricher.enrichDetailsWithState(details, states, results, progresses)
        }.map { AmaliaResult.Success(it) }
    }
}
