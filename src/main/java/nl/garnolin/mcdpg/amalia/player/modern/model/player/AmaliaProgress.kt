/*
 * Models playback progress as unknown, endless, or a finite position and duration with a buffered
 * fraction.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AmaliaProgress : Parcelable {

    @Parcelize
    object Unknown : AmaliaProgress

    @Parcelize
    object Infinite : AmaliaProgress

    @Parcelize
    data class Finite(val position: Long, val duration: Long, val bufferedFraction: Float) : AmaliaProgress
}
