package nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *  Important note concerning the persistent storage of bookmarks on disk:
 *
 *  In this table we store the attributes of the linked [PodcastBookmarkCoreEntity] MC podcast.
 *
 *  Please be careful not to break the persistent ContentAccessCategory:
 *  the tags written for each ContentAccessCategory by ContentAccessCategoryMapper must remain the same.
 *
 *  These tags are stored in the database, making them more than just an implementation detail.
 */
@Entity(tableName = "PodcastBookmarkCached")
internal data class PodcastBookmarkMetaEntity(
    @PrimaryKey @ColumnInfo val mcId: String,
    @ColumnInfo val title: String,
    @ColumnInfo val description: String,
    @ColumnInfo val imageUrl: String,
    @ColumnInfo val contentAccessCategory: String, // We guarantee this value is one we can map back to our domain
    @ColumnInfo val duration: Long,
    @ColumnInfo val episode: Int,
    @ColumnInfo val season: Int,
    @ColumnInfo val episodeType: String,
    @ColumnInfo val publicationTimestamp: Long,
    @ColumnInfo val type: String,
)
