/*
 * Holds one bookmarked podcast episode as an immutable value. Only mcId is readable from outside,
 * but the private fields still count in the generated equals and hashCode.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.model

import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory

public data class MCDPGPodcastBookmark(
    val mcId: String,
    private val timestampAdded: Long,
    private val title: String,
    private val description: String,
    private val imageUrl: String,
    private val contentAccessCategory: ContentAccessCategory,
    private val duration: Long,
    private val episode: Int,
    private val season: Int,
    private val episodeType: String,
    private val publicationTimestamp: Long,
    private val type: String,
)
