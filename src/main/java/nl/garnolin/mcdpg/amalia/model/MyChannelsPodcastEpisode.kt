package nl.garnolin.mcdpg.amalia.model

/**
 * A podcast episode with the share info that goes with it.
 */
data class MyChannelsPodcastEpisode(
    val podcastEpisode: MyChannelsPodcastEpisodeData,
    val shareInfo: ShareInfo?,
) : java.io.Serializable
