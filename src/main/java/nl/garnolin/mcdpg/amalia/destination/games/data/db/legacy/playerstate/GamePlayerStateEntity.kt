/*
 * Room row holding one publication's game player state, keyed by publicationId, with the time of
 * its last update in milliseconds.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class GamePlayerStateEntity(
    @PrimaryKey
    @ColumnInfo
    val publicationId: String,
    @ColumnInfo
    val state: State,
    @ColumnInfo
    val timestampUpdated: Long,
) {
    /**
     * Room stores enums by constant name, so renaming a constant makes existing rows unreadable.
     */
    enum class State {
        Idle,
        Started,
        Completed;
    }
}
