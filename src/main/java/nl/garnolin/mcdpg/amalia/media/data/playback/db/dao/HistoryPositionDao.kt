/*
 * Room DAO that reads and upserts the saved playback position for one history item, looked up by
 * item key.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryPositionEntity

@Dao
internal interface HistoryPositionDao {
  /**
   * Returns null when no position has been stored for the key.
   */
  @Query("SELECT * FROM HistoryPositionEntity WHERE itemKey=(:key)")
  suspend fun get(key: String): HistoryPositionEntity?

  @Upsert
  suspend fun upsert(item: HistoryPositionEntity)
}
