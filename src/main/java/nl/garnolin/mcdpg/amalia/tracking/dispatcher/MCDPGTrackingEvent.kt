/*
 * Parcelable tracking event; type and origin are private, so only name and parameters are readable
 * outside.
 */
package nl.garnolin.mcdpg.amalia.tracking.dispatcher

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MCDPGTrackingEvent(
    val name: String,
    private val type: String,
    private val origin: String,
    val parameters: HashMap<String, String>
) : Parcelable
