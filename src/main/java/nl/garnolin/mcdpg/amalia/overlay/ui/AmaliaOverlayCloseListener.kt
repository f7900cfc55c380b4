/*
 * Implemented by both overlay activities, which finish themselves when asked to close.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui

/**
 * The host of an overlay; a fragment shown in it asks it to close.
 */
interface AmaliaOverlayCloseListener {
    fun onOverlayCloseClicked()
}
