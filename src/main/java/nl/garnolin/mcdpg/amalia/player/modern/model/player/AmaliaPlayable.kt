/*
 * Describes one item the player can play and can be passed in an Android Parcel, with display
 * text, live and premium flags, and optional tracking data.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.player

import android.os.Parcelable
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters

interface AmaliaPlayable : Parcelable {
    val mediaId: String
    val type: PlaybackType
    val isLive: Boolean
    val isPremium: Boolean
    val imageUrl: String?
    val title: String?
    val subtitle: String?
    val trackingParameters: AmaliaTrackingParameters?

    val playableId: String get() = "${type.id}:$mediaId"
}
