/*
 * Reads and writes result rows, with one row per publication id.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface GamePublicationResultDao {

    @Query(
        """
        SELECT * FROM GamePublicationResult WHERE (gamePublicationId = :gamePublicationId)
    """
    )
    /**
     * Returns null when no row has this id.
     */
    suspend fun getById(
        gamePublicationId: String
    ): GamePublicationResultEntity?

    @Query(
        """
        SELECT * FROM GamePublicationResult WHERE (gamePublicationId IN (:gamePublicationIds))
    """
    )
    /**
     * Ids without a row are skipped, so the list can be shorter than the input. The Flow emits
     * again when the table changes.
     */
    fun getByIds(
        gamePublicationIds: List<String>
    ): Flow<List<GamePublicationResultEntity>>

    /**
     * Inserts a new row, or replaces the fields of the existing row with the same
     * gamePublicationId, so each publication keeps one result.
     */
    @Upsert
    suspend fun upsert(
        entity: GamePublicationResultEntity
    )
}
