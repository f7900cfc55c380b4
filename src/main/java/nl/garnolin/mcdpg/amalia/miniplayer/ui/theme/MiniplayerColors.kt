package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Data class used to represent the color variants of the UI miniplayer.
 *
 * @property progressIndicator Color of the progress bar
 * @property progressTrack Color of the progress bar track
 * @property playerBackground Background color of the player
 * @property mediaItemTitleColor Color of the media item title text
 * @property mediaItemSubtitleColor Color of the media item subtitle text
 * @property iconColor Color used to tint icons
 */
data class MiniplayerColors(
    val progressIndicator: Color,
    val progressTrack: Color,
    val playerBackground: Color,
    val mediaItemTitleColor: Color,
    val mediaItemSubtitleColor: Color,
    val iconColor: Color
)
