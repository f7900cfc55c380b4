/*
 * Reads and writes ReadHistoryInfo rows and keeps a read counter for each key. Both counter
 * methods read and then replace inside one transaction. They look up the stored row, carry over
 * its createdAt, adjust its readCount and write the whole row back with REPLACE.
 */
package nl.pellatix.edition.domaindata.readhistory.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo

@Dao
abstract class ReadHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertReadHistory(readHistory: ReadHistoryInfo)

    @Query("SELECT * FROM read_history WHERE key = :key")
    abstract suspend fun findByKey(key: String): ReadHistoryInfo?

    @Transaction
    open suspend fun createOrIncreaseReadHistory(readHistory: ReadHistoryInfo): ReadHistoryInfo {
        val timestamp = System.currentTimeMillis()
        val previous = findByKey(readHistory.key)

        // All other fields come from the incoming row and overwrite the stored ones.
        val result = readHistory.copy(
            readCount = (previous?.readCount ?: 0).coerceAtLeast(0) + 1,
            createdAt = previous?.createdAt ?: timestamp,
            updatedAt = timestamp
        )

        insertReadHistory(result)
        return result
    }

    @Transaction
    open suspend fun decreaseReadHistory(readHistory: ReadHistoryInfo): ReadHistoryInfo {
        val timestamp = System.currentTimeMillis()
        val previous = findByKey(readHistory.key)

        val result = readHistory.copy(
            readCount = (previous?.readCount ?: 0).coerceAtLeast(0) - 1,
            createdAt = previous?.createdAt ?: timestamp,
            updatedAt = timestamp,
        )

        insertReadHistory(result)
        return result
    }

    @Query("SELECT * FROM read_history WHERE key IN (:keys)")
    abstract suspend fun findAllByKeys(keys: List<String>): List<ReadHistoryInfo>
}
