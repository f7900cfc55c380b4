/*
 * Room queries for per-publication game player state: an upsert keyed by publicationId, a Flow
 * that watches a set of ids, and a purge of old rows by update time.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
internal interface GamePlayerStateDao {

    @Upsert
    suspend fun upsert(entity: GamePlayerStateEntity)

    /**
     * Ids with no stored row are simply absent from the emitted list, and Room re-emits the list
     * whenever the table changes.
     */
    @Query("SELECT * FROM GamePlayerStateEntity WHERE publicationId IN (:publicationIds)")
    fun getByIds(publicationIds: List<String>): Flow<List<GamePlayerStateEntity>>

    /**
     * The comparison is strictly less-than, so a row whose timestampUpdated equals the cutoff
     * survives the purge.
     */
    @Query("DELETE FROM GamePlayerStateEntity WHERE timestampUpdated < :cutoffDateInMillis")
    suspend fun deleteWhereTimestampUpdatedOlderThan(cutoffDateInMillis: Long)
}
