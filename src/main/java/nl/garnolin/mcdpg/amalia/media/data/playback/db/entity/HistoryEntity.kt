/*
 * Room table row for one history entry, keyed by key; upserting an entry whose key exists replaces
 * all its columns.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name defaults to the class name, which the DAO queries rely on.
 */
@Entity
data class HistoryEntity(
  @PrimaryKey @ColumnInfo val key: String,
  @ColumnInfo val mediaId: String,
  @ColumnInfo val sourceType: String,
  @ColumnInfo val title: String,
  @ColumnInfo val subtitle: String,
  @ColumnInfo val poster: String,
  @ColumnInfo val lastModified: Long,
  @ColumnInfo val isPremium: Boolean
)
