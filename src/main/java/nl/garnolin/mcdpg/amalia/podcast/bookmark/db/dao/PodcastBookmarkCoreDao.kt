/*
 * Reads and writes the core bookmark rows, which are keyed by mcId and record when each episode
 * was bookmarked.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkCoreEntity

@Dao
internal interface PodcastBookmarkCoreDao {
    @Upsert
    suspend fun upsert(item: PodcastBookmarkCoreEntity)

    /**
     * Returns null when no bookmark has this id.
     */
    @Query("SELECT * FROM PodcastBookmarkCoreEntity where mcId = :id")
    suspend fun getWithId(id: String): PodcastBookmarkCoreEntity?

    @Query("DELETE FROM PodcastBookmarkCoreEntity where mcId = :mcId")
    suspend fun delete(mcId: String)
}
