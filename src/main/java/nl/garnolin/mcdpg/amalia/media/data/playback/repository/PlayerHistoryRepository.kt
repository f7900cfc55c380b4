/*
 * Reads and writes play history and per-key positions through the database's two DAOs. Each getter
 * below runs its own query and turns a missing row into a default.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.repository

import nl.garnolin.mcdpg.amalia.media.data.playback.db.MediaDatabase
import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryPositionEntity

/**
 * The media a user played and how far, stored in the [MediaDatabase] by history key (see
 * PlayerHistoryKeyProvider). A key without a stored position reads as not started.
 */
class PlayerHistoryRepository internal constructor(private val database: MediaDatabase) {

    suspend fun getHistory(): List<HistoryEntity> = database.historyDao().getAll()

    suspend fun addItem(item: HistoryEntity) = database.historyDao().upsert(item)

    /**
     * A key with no stored row gives 0, so playback starts from the beginning.
     */
    suspend fun getSavedProgressPosition(key: String): Long = getPosition(key)?.currentProgressMillis ?: 0L

    suspend fun hasBeenCompleted(key: String): Boolean = getPosition(key)?.hasBeenCompleted ?: false

    /**
     * Gives 0 when the duration is unknown; getDurationOrNull tells an unknown duration apart from
     * a stored 0.
     */
    suspend fun getDuration(key: String): Long = getDurationOrNull(key) ?: 0L

    suspend fun getDurationOrNull(key: String): Long? = getPosition(key)?.totalDurationMillis

    /**
     * Replaces the whole stored row, so all four values must be passed every time. The entity
     * takes the completed flag before the position: updatePosition("a", 5000, 60000, false) stores
     * ("a", false, 5000, 60000).
     */
    suspend fun updatePosition(key: String, position: Long, duration: Long, hasBeenCompleted: Boolean) =
        database.historyPositionDao().upsert(HistoryPositionEntity(key, hasBeenCompleted, position, duration))

    private suspend fun getPosition(key: String): HistoryPositionEntity? = database.historyPositionDao().get(key)
}
