/*
 * Records that a game was played, keyed by game id rather than publication id. The publication is
 * fetched first, and the block passed to runSuspendOnSuccess supplies the gameId. That block
 * either builds a fresh entity or copies the stored one with a new modification time, then upserts
 * it through the DAO.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import androidx.annotation.VisibleForTesting
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed.RecentlyPlayedGameDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed.RecentlyPlayedGameEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.runSuspendOnSuccess

public class AmaliaMarkRecentlyPlayedGameUsecase internal constructor(
    private val publicationRepository: AmaliaGamesPublicationRepository,
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val dao: RecentlyPlayedGameDao,
) {
    public suspend fun markGamePlayedByPublication(publicationId: String) {
        publicationRepository.getPublication(publicationId).runSuspendOnSuccess {
            val upsertEntity = updateOrCreateRecentlyPlayedEntity(gameId)
            dao.upsert(upsertEntity)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun updateOrCreateRecentlyPlayedEntity(gameId: String): RecentlyPlayedGameEntity {
        // An existing row keeps all its other fields and only gets a new modifiedAt, so the time
        // it was first played survives repeat plays.
        return when (val existingEntity = dao.getById(gameId)) {
            null -> createEntity(gameId)
            else -> existingEntity.copy(modifiedAt = getCurrentTimestamp())
        }
    }

    private fun createEntity(gameId: String): RecentlyPlayedGameEntity {
        val timestamp = getCurrentTimestamp()
        // A new row gets the same millisecond value in both timestamp arguments; for example, 1000
        // and 1000.
        return RecentlyPlayedGameEntity(gameId, timestamp, timestamp)
    }

    private fun getCurrentTimestamp(): Long = System.currentTimeMillis()
}
