/*
 * Holds a playable's tracking session id so it can travel in a Parcel.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmaliaTrackingParameters(
    val sessionId: String
) : Parcelable
