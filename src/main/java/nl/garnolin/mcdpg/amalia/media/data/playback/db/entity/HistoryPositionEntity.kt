/*
 * Room table row storing one item's playback progress, total duration and completion flag, keyed
 * by itemKey.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The position DAO query matches on itemKey, so renaming that field breaks the query.
 */
@Entity
internal data class HistoryPositionEntity(
  @PrimaryKey @ColumnInfo val itemKey: String,
  @ColumnInfo val hasBeenCompleted: Boolean,
  @ColumnInfo val currentProgressMillis: Long,
  @ColumnInfo val totalDurationMillis: Long
)
