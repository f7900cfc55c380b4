package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

/**
 * A podcast episode with the share info that goes with it.
 */
@Serializable
data class MyChannelsPodcastEpisode(
    val podcastEpisode: MyChannelsPodcastEpisodeData,
    val shareInfo: ShareInfo? = null,
) : java.io.Serializable
