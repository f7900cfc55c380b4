/*
 * Declares the Room database that holds RecentlyPlayedGameEntity rows at schema version 1 and
 * hands out its DAO.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [RecentlyPlayedGameEntity::class],
    version = 1
)
internal abstract class RecentlyPlayedGameDatabase : RoomDatabase() {

    abstract fun recentlyPlayedGameDao(): RecentlyPlayedGameDao

    companion object {
        /**
         * Each call builds a new instance over the on-disk file named below, with no migration set
         * up. Renaming that file would leave previously stored recently played games behind.
         */
        fun create(context: Context): RecentlyPlayedGameDatabase {
            return Room.databaseBuilder(
                context,
                RecentlyPlayedGameDatabase::class.java,
                "AmaliaRecentlyPlayedGameDatabase"
            ).build()
        }
    }
}
