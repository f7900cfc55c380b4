package nl.garnolin.mcdpg.amalia.game.overlay.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so either kind of id can be passed inside an Intent.
 */
@Parcelize
sealed class MCDPGGameOverlayId : Parcelable {

    /**
     * @param id game id
     */
    data class Game(val id: String) : MCDPGGameOverlayId()

    /**
     * @param id genre id
     */
    data class Genre(val id: String) : MCDPGGameOverlayId()
}
