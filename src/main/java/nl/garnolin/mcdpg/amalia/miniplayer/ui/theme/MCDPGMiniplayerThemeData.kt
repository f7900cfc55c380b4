/*
 * Bundles the miniplayer's values, dimens, colors and icons; each part defaults to an instance
 * with its own defaults.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

data class MCDPGMiniplayerThemeData(
    val values: MCDPGMiniplayerValues = MCDPGMiniplayerValues(),
    val dimens: MCDPGMiniplayerDimens = MCDPGMiniplayerDimens(),
    val colors: MCDPGMiniplayerColors = MCDPGMiniplayerColors(),
    val icons: MCDPGMiniplayerIcons = MCDPGMiniplayerIcons()
)
