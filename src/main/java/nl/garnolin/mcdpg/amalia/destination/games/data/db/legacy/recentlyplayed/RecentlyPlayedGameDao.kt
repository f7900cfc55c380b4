/*
 * Room queries for recently played games keyed by gameId: an upsert, a Flow of all rows, a row
 * count and a lookup by id.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
internal interface RecentlyPlayedGameDao {

    @Upsert
    suspend fun upsert(entity: RecentlyPlayedGameEntity)

    /**
     * Emits the newest modifiedAt first and re-emits on every change to the table.
     */
    @Query("SELECT * FROM RecentlyPlayedGameEntity ORDER BY modifiedAt DESC")
    fun getAllSortedByLastModified(): Flow<List<RecentlyPlayedGameEntity>>

    @Query("SELECT COUNT(*) FROM RecentlyPlayedGameEntity")
    suspend fun getAllCount(): Int

    /**
     * Returns null when no row has that gameId.
     */
    @Query("SELECT * FROM RecentlyPlayedGameEntity WHERE gameId = :gameId")
    suspend fun getById(gameId: String): RecentlyPlayedGameEntity?
}
