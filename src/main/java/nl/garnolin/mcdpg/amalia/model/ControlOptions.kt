package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Various ways to tweak Amalia Video Player
 * @property fullscreenEnabled      Whether fullscreen is enabled
 * @property playPauseEnabled       Whether play/pause is enabled
 * @property backgroundPlayback     Whether to keep the video running when the player is not visible anymore
 * @property recommendationsEnabled Whether recommended videos are enabled
 */
@Keep
@Serializable
data class ControlOptions(
    val fullscreenEnabled: Boolean = true,
    val playPauseEnabled: Boolean = true,
    val backgroundPlayback: Boolean = false,
    val recommendationsEnabled: Boolean = false,
    val hideProgress: Boolean = false,
    val hideTimePlayed: Boolean = false,
):
        java.io.Serializable, Emittable
{
    // Returns a new map on every call. Keys match the property names except
    // recommendationsEnabled, which is emitted as "recommendationEnabled", so readers of this map
    // must use that key.
    override fun toMap(): HashMap<String, Any?> = hashMapOf(
            "fullscreenEnabled" to fullscreenEnabled,
            "playPauseEnabled" to playPauseEnabled,
            "backgroundPlayback" to backgroundPlayback,
            "recommendationEnabled" to recommendationsEnabled
    )
}
