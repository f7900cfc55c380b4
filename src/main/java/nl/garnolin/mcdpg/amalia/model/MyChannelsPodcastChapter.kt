package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A chapter of a podcast episode.
 */
@Keep
@Serializable
class MyChannelsPodcastChapter : java.io.Serializable
