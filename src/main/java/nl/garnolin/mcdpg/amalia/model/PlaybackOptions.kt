/*
 * Playback flags that serialize and also emit as a map with one entry per property.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * How a player starts and plays its content; a null flag leaves the choice to the player.
 */
@Keep
@Serializable
data class PlaybackOptions(
    val autoPlay: Boolean? = null,
    val autoMute: Boolean? = null,
    val singlePlay: Boolean? = null,
    val sticky: Boolean? = null,
    val brand: String = "",
    val repeat: Boolean = false,
    val muted: Boolean = false,
) : java.io.Serializable, Emittable {
    /**
     * Null flags stay in the map as null values, so a receiver sees every key even when the choice
     * is left to the player.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "autoPlay" to autoPlay,
        "autoMute" to autoMute,
        "singlePlay" to singlePlay,
        "sticky" to sticky,
        "brand" to brand,
        "repeat" to repeat,
        "muted" to muted,
    )
}
