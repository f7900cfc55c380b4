/*
 * Stores reports of play progress and reads them back as a flow. Before it writes, storeProgress
 * looks up the publication through AmaliaGamesPublicationRepository, from the cache or the
 * network. If that lookup fails, nothing is written and the lookup's failure is returned. Reading
 * maps each list the DAO emits to domain models.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressDao
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationProgressConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationProgressEntityConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationProgress
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The progress of publications being played; every report is kept, the latest one counts.
 */
internal class AmaliaGamesPublicationProgressRepository(
    private val publicationRepository: AmaliaGamesPublicationRepository,
    private val dao: GamePublicationProgressDao,
    private val converter: GamePublicationProgressConverter,
    private val entityConverter: GamePublicationProgressEntityConverter,
) {
    /**
     * Each emission of the DAO query is mapped again in full; the DAO query decides which row
     * counts as the latest for an id.
     */
    fun getLatestProgress(publicationIds: List<String>): Flow<List<GamePublicationProgress>> =
        dao.getLatestByIds(publicationIds).map { entities -> entities.map(converter::from) }

    suspend fun storeProgress(progress: GamePublicationProgress): AmaliaResult<Unit> =
        when (val publication = publicationRepository.getPublication(progress.gamePublicationId)) {
            is AmaliaResult.Success -> {
                // insert, not upsert, so every report adds a row stamped with the current
                // wall-clock time, and earlier reports stay stored.
                dao.insert(entityConverter.from(progress, publication.value, createdAt = System.currentTimeMillis()))
                AmaliaResult.Success(Unit)
            }
            is AmaliaResult.Failure -> publication
        }
}
