/*
 * Writes cached episode attributes, one row per mcId, into the PodcastBookmarkCached table and
 * reads them all back.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkMetaEntity

@Dao
internal interface PodcastBookmarkMetaDao {
    /**
     * An existing row with the same mcId is replaced.
     */
    @Upsert
    suspend fun upsert(item: PodcastBookmarkMetaEntity)

    /**
     * The stored attributes of every bookmarked episode.
     */
    @Query("SELECT * FROM PodcastBookmarkCached")
    suspend fun getAll(): List<PodcastBookmarkMetaEntity>
}
