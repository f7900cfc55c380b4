/*
 * Single-callback contract: implementers learn through isVisible whether the player controls have
 * just been shown or hidden.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

/**
 * Hears when the player controls are shown or hidden, e.g. to move a view out of their way.
 */
internal interface AmaliaControlsContainerVisibilityListener {
    fun onControlsContainerVisibilityChanged(isVisible: Boolean)
}
