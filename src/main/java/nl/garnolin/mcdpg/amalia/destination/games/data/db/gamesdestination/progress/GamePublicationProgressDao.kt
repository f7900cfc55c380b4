/*
 * Reads and appends progress snapshots, where each publication can have many rows over time.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface GamePublicationProgressDao {

    @Query(
        """
        SELECT GamePublicationProgress.* FROM GamePublicationProgress 
        INNER JOIN (
            SELECT gamePublicationId, MAX(createdAt) as latestDate
            FROM GamePublicationProgress 
            WHERE (gamePublicationId IN (:gamePublicationIds))
            GROUP BY gamePublicationId 
        ) n on n.gamePublicationId = GamePublicationProgress.gamePublicationId 
        AND n.latestDate = GamePublicationProgress.createdAt
    """
    )
    /**
     * The inner query finds each id's largest createdAt, and the join keeps only the rows at that
     * time. Because (gamePublicationId, createdAt) is the primary key, at most one row per id
     * comes back. Ids with no rows are left out.
     */
    fun getLatestByIds(gamePublicationIds: List<String>): Flow<List<GamePublicationProgressEntity>>

    /**
     * Under Room's default abort strategy, a second row with the same id and createdAt fails with
     * a constraint error.
     */
    @Insert
    suspend fun insert(entity: GamePublicationProgressEntity)
}
