/*
 * Room DAO for history entries: it checks whether a key exists, loads every row, and inserts or
 * replaces one entry by its primary key.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity

@Dao
internal interface HistoryDao {
  /**
   * EXISTS yields 0 or 1, which Room maps to the Boolean result.
   */
  @Query("SELECT EXISTS(SELECT 1 FROM HistoryEntity WHERE `key`=(:key) LIMIT 1)")
  suspend fun containsHistoryEntity(key: String): Boolean

  /**
   * No ORDER BY, so rows come back in no guaranteed order.
   */
  @Query("SELECT * FROM HistoryEntity")
  suspend fun getAll(): List<HistoryEntity>

  @Upsert
  suspend fun upsert(item: HistoryEntity)
}
