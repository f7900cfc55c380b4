/*
 * Contract for skins that ControlsContainer binds, shows, hides and toggles. The default click
 * helper forwards a control to the player manager, skipping a null manager and ignoring any
 * exception it throws.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager

interface PlayerSkin {
    fun bindWith(controlsContainer: ControlsContainer)
    fun show()
    fun hide()
    fun setVisibility(isVisible: Boolean)
    var isVisible: Boolean

    fun notifyControlClicked(playerManager: PlayerManager?, control: Control) {
        try {
            playerManager?.onControlClicked(control)
        } catch (_: Exception) {
        }
    }
}
