/*
 * Keeps one result row per publication and reads results back as a flow of domain models.
 * storeResult first looks up the publication through AmaliaGamesPublicationRepository for its ids.
 * If that lookup fails, nothing is written and the failure is returned.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultDao
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationResultConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationResultEntityConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationResult
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The results of played publications, one stored row per publication.
 */
internal class AmaliaGamesPublicationResultRepository(
    private val publicationRepository: AmaliaGamesPublicationRepository,
    private val dao: GamePublicationResultDao,
    private val converter: GamePublicationResultConverter,
    private val entityConverter: GamePublicationResultEntityConverter,
) {
    /**
     * Each list the DAO emits is mapped again in full.
     */
    fun getResults(publicationIds: List<String>): Flow<List<GamePublicationResult>> =
        dao.getByIds(publicationIds).map { entities -> entities.map(converter::from) }

    /**
     * Stores the result under its publication, which is fetched for its game and variant ids. A
     * result stored again keeps the time it was first stored.
     */
    suspend fun storeResult(result: GamePublicationResult): AmaliaResult<Unit> =
        when (val publication = publicationRepository.getPublication(result.gamePublicationId)) {
            is AmaliaResult.Success -> {
                // One timestamp serves both fields, so a first store has createdAt equal to
                // modifiedAt.
                val now = System.currentTimeMillis()
                // The existing row is read in a separate call before the upsert. For example, a
                // result first stored at 1000 and stored again at 5000 keeps createdAt 1000 and
                // gets modifiedAt 5000.
                val createdAt = dao.getById(result.gamePublicationId)?.createdAt ?: now
                dao.upsert(entityConverter.from(result, publication.value, createdAt = createdAt, modifiedAt = now))
                AmaliaResult.Success(Unit)
            }
            is AmaliaResult.Failure -> publication
        }
}
