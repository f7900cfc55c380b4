/*
 * Room row for one recently played game, keyed by gameId, with creation and modification times;
 * the DAO orders rows by modifiedAt.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class RecentlyPlayedGameEntity(
    @PrimaryKey
    @ColumnInfo
    val gameId: String,
    @ColumnInfo
    val createdAt: Long,
    @ColumnInfo
    val modifiedAt: Long
)
