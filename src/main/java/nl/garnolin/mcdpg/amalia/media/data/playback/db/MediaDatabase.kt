/*
 * Room database holding playback history entries and their saved positions. It exposes one DAO per
 * table and a factory that opens the file named AmaliaDatabase.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import nl.garnolin.mcdpg.amalia.media.data.playback.db.dao.HistoryDao
import nl.garnolin.mcdpg.amalia.media.data.playback.db.dao.HistoryPositionDao
import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryPositionEntity

/**
 * The builder sets no migration or fallback, so changing either entity's columns without raising
 * the version and adding a migration makes Room fail on open.
 */
@Database(entities = [HistoryPositionEntity::class, HistoryEntity::class], version = 1)
internal abstract class MediaDatabase : RoomDatabase() {

  abstract fun historyDao(): HistoryDao

  abstract fun historyPositionDao(): HistoryPositionDao

  companion object {
    /**
     * Each call builds a separate database object over the same file.
     */
    fun create(context: Context): MediaDatabase =
      Room.databaseBuilder(
        context,
        MediaDatabase::class.java,
        "AmaliaDatabase"
      ).build()
  }
}
