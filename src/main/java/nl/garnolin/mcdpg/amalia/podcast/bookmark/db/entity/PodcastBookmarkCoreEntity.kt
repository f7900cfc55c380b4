/*
 * Core bookmark row: the episode's mcId as primary key and the time it was added.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class PodcastBookmarkCoreEntity(
    @PrimaryKey @ColumnInfo val mcId: String,
    @ColumnInfo val timestampAdded: Long
)
