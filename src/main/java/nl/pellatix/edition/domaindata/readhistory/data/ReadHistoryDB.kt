/*
 * Declares the Room database that stores ReadHistoryInfo rows and exposes their DAO. Callers build
 * it through newDatabaseInstance.
 */
package nl.pellatix.edition.domaindata.readhistory.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo

@Database(
    entities = [ReadHistoryInfo::class],
    version = 1,
)
abstract class ReadHistoryDB : RoomDatabase() {
    abstract fun readHistoryDao(): ReadHistoryDao

    companion object {
        fun newDatabaseInstance(context: Context): ReadHistoryDB =
            synchronized(this) {
                Room.databaseBuilder(
                    context = context,
                    klass = ReadHistoryDB::class.java,
                    name = "readHistory_database",
                ).build()
            }
    }
}
