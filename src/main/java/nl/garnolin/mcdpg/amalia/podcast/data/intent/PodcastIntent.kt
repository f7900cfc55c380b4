package nl.garnolin.mcdpg.amalia.podcast.data.intent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters

/**
 * Class representing a podcast episode intent.
 *
 * This intent can be used to request the Amalia player to start playing a podcast episode.
 *
 * @property id the MyChannels ID for the podcast episode to be played.
 * @property trackingParameters the tracking parameters for the playable.
 */
@Parcelize
data class PodcastIntent(
    val id: String,
    val trackingParameters: AmaliaTrackingParameters?
) : Parcelable
