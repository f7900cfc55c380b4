/*
 * Declares the Room database that holds GamePlayerStateEntity rows at schema version 1 and hands
 * out its DAO.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [GamePlayerStateEntity::class],
    version = 1
)
internal abstract class GamePlayerStateDatabase : RoomDatabase() {

    abstract fun gamePlayerStateDao(): GamePlayerStateDao

    companion object {
        /**
         * Each call builds a new instance over the on-disk file named below, and no migration is
         * configured. Changing that name opens a separate, empty database rather than the existing
         * one.
         */
        fun create(context: Context): GamePlayerStateDatabase {
            return Room.databaseBuilder(
                context,
                GamePlayerStateDatabase::class.java,
                "AmaliaGameProgressStateDatabase"
            ).build()
        }
    }
}
