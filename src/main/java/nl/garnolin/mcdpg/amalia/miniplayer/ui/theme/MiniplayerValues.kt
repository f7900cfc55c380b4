package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

/**
 * A data class representing the values for the Amalia Miniplayer.
 *
 * @property showBackgroundImage A boolean indicating whether the background image should be shown.
 */
internal data class MiniplayerValues(
    val showBackgroundImage: Boolean,
)
