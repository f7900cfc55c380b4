package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import androidx.annotation.DrawableRes

/**
 * Contains icons to be used within the Miniplayer.
 *
 * Each field requires a drawable resource to be passed in to set the icon.
 *
 * @param play Icon to be used for the play button.
 * @param pause Icon to be used for the pause button.
 * @param stop Icon to be used for the stop button.
 * @param close Icon to be used for the close button.
 */
internal data class MiniplayerIcons(
    @DrawableRes val play: Int,
    @DrawableRes val pause: Int,
    @DrawableRes val stop: Int,
    @DrawableRes val close: Int,
)
