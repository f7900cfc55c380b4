package nl.garnolin.mcdpg.amalia.podcast.data.model.domain

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData

/**
 * An episode with what this listener did with it: when it last played, whether it was played to
 * the end, and how far, as a fraction of its length.
 */
data class MyChannelsPodcastEpisodeEnriched(
    val podcastEpisode: MyChannelsPodcastEpisodeData,
    val lastModified: Long,
    val isCompleted: Boolean,
    val playthroughFraction: Float,
)
