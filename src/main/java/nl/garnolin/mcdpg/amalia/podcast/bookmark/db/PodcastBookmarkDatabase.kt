/*
 * Declares the Room database, at schema version 1, that holds the core bookmark rows and the
 * cached episode attributes, with one DAO for each table.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao.PodcastBookmarkCoreDao
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao.PodcastBookmarkMetaDao
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkCoreEntity
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkMetaEntity

@Database(
    entities = [
        PodcastBookmarkCoreEntity::class,
        PodcastBookmarkMetaEntity::class
    ],
    version = 1
)
internal abstract class PodcastBookmarkDatabase: RoomDatabase() {
    abstract fun coreDao(): PodcastBookmarkCoreDao
    abstract fun metaDao(): PodcastBookmarkMetaDao

    companion object {
        fun create(context: Context): PodcastBookmarkDatabase {
            // Each call builds a new database object over the same named file, so every caller
            // sees the same stored data but gets its own instance.
            return Room.databaseBuilder(context, PodcastBookmarkDatabase::class.java, "AmaliaBookmarkDatabase").build()
        }
    }
}
