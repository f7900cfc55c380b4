package nl.garnolin.mcdpg.amalia.podcast.data.model.domain

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData

/**
 * A playlist of a podcast show, as the backend serves it: its title and description, an image and
 * its episodes in order.
 */
@Serializable
data class MyChannelsPodcastPlaylist(
    val title: String = "",
    val description: String = "",
    val image: Image? = null,
    val episodes: List<MyChannelsPodcastEpisodeData> = emptyList(),
)
