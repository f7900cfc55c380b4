/*
 * Parcelable input of the player's show pass, carried in an intent extra. Unlike in the request,
 * the start parameters are never null here.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A publication ready to be played: one play session of it, in the orientation the game asks for.
 */
@Parcelize
public data class GamePlayerConfig(
    val publicationId: String,
    val sessionId: String,
    val orientation: Orientation,
    val startParams: Map<String, String>,
) : Parcelable {
    public enum class Orientation {
        Portrait,
        Landscape,
    }
}
