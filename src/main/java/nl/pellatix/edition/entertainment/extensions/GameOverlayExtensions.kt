/*
 * Maps a navigation game overlay onto the overlay library's id type and carries its id across.
 */
package nl.pellatix.edition.entertainment.extensions

import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayId
import nl.pellatix.edition.navigation.model.GameOverlay

fun GameOverlay.toMCDPGGameOverlayId(): MCDPGGameOverlayId? {
    // Only legacy games and legacy genres map to an id; every other kind yields null, which
    // callers must handle.
    return when (this) {
        is GameOverlay.LegacyGame -> MCDPGGameOverlayId.Game(id)
        is GameOverlay.LegacyGenre -> MCDPGGameOverlayId.Genre(id)
        else -> null
    }
}
