/*
 * Holds miniplayer and artwork corner radii in dp, both defaulting to 5.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

data class MCDPGMiniplayerDimens(
    val miniplayerCornerRadiusDp: Float = 5.0f,
    val artworkCornerRadiusDp: Float = 5.0f
)
