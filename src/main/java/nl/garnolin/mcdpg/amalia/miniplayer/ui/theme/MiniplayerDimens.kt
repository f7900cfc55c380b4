package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import androidx.compose.ui.unit.Dp

/**
 * Holds dimensions for the Amalia MiniPlayer.
 *
 * This data class encapsulates the different radii used for various elements of the miniplayer.
 *
 * @property playerCornerRadius The corner radius for the main player view.
 * @property artworkCornerRadius The corner radius for the artwork view.
 */
data class MiniplayerDimens(
    val playerCornerRadius: Dp,
    val artworkCornerRadius: Dp,
)
