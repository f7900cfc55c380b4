/*
 * Defines the Room database that holds two tables, publication results and publication progress,
 * at schema version 2, and builds it from a context. The create function opens the named database
 * file and registers one upgrade step, from 1 to 2. That step only adds the progress table and
 * leaves the results table as it was. Callers then get both DAOs from the built instance.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressMigrationQuery
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultEntity

@Database(
    entities = [
        GamePublicationResultEntity::class,
        GamePublicationProgressEntity::class
    ],
    version = 2,
    exportSchema = true
)
internal abstract class GamesDestinationDatabase : RoomDatabase() {

    abstract fun gamePublicationResultDao(): GamePublicationResultDao
    abstract fun gamePublicationProgressDao(): GamePublicationProgressDao

    companion object {

        /**
         * Room checks that it has a path of migrations for the version bump. No fallback to
         * destructive migration is configured, so opening an old version 1 file without this step
         * would fail.
         */
        private val MIGRATION_1_to_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The SQL must produce exactly the schema Room derives from
                // GamePublicationProgressEntity, or Room's validation after the migration rejects
                // the table.
                database.execSQL(GamePublicationProgressMigrationQuery.createTableQueryV2)
            }
        }

        /**
         * Each call builds a new database instance, and nothing here caches it.
         */
        fun create(context: Context): GamesDestinationDatabase {
            return Room.databaseBuilder(
                context = context,
                klass = GamesDestinationDatabase::class.java,
                name = "AmaliaGamesDestinationDatabase"
            ).addMigrations(
                MIGRATION_1_to_2
            ).build()
        }
    }
}
