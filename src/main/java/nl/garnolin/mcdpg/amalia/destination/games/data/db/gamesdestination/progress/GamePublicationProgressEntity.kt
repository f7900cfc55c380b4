/*
 * Maps one progress snapshot row, keyed by publication id plus creation time so that one
 * publication can hold many snapshots.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "GamePublicationProgress",
    primaryKeys = ["gamePublicationId", "createdAt"]
)
data class GamePublicationProgressEntity(
    @ColumnInfo val createdAt: Long,
    @ColumnInfo val gamePublicationId: String,
    @ColumnInfo val gameId: String,
    @ColumnInfo val gameVariantId: String,
    @ColumnInfo val rank: String?,
    @ColumnInfo val value: String,
    @ColumnInfo val unit: String
) {
    /**
     * unit is stored as raw text, and this enum converts that text to a typed value.
     */
    enum class Unit(val value: String) {
        Milliseconds("milliseconds"),
        Attempts("attempts"),
        Points("points");

        companion object {
            /**
             * Matching is exact and case-sensitive. For example, "points" gives Points, while
             * "Points" or any other text throws IllegalArgumentException.
             */
            fun from(value: String): Unit {
                return values().firstOrNull { it.value == value }
                    ?: throw IllegalArgumentException("Unknown unit: $value")
            }
        }
    }
}
