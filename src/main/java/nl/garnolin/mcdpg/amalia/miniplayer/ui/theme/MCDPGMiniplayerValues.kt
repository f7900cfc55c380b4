/*
 * Holds miniplayer flags; the background image is shown by default.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

data class MCDPGMiniplayerValues(
    val showBackgroundImage: Boolean = true
)
