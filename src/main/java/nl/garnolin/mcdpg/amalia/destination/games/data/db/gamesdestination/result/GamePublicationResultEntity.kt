/*
 * Maps the stored result of one publication, with one row per id and creation and modification
 * times as Long values. Its Unit enum repeats the progress enum, with the same three strings and
 * the same lookup.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "GamePublicationResult")
data class GamePublicationResultEntity(
    @ColumnInfo @PrimaryKey val gamePublicationId: String,
    @ColumnInfo val gameId: String,
    @ColumnInfo val gameVariantId: String,
    @ColumnInfo val rank: String?,
    @ColumnInfo val value: String,
    @ColumnInfo val unit: String,
    @ColumnInfo val createdAt: Long,
    @ColumnInfo val modifiedAt: Long
) {
    enum class Unit(val value: String) {
        Milliseconds("milliseconds"),
        Attempts("attempts"),
        Points("points");

        companion object {
            /**
             * Searches the three values in order. Any text other than "milliseconds", "attempts"
             * or "points" throws instead of returning null, so code that reads stored rows must
             * expect this exception.
             */
            fun from(value: String): Unit {
                return values().firstOrNull { it.value == value }
                    ?: throw IllegalArgumentException("Unknown unit: $value")
            }
        }
    }
}
