/*
 * Builds the subscribed and unsubscribed push bell icons for a game. Both icons share one tint,
 * the theme's title colour resolved through ColorFactory, and differ only in their drawable.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.push

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.R
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory

/**
 * The bell beside a game's title: solid when subscribed to its push notifications, outlined when not.
 */
internal data class PushThemeData(val icons: Icons) {
    data class Icons(
        val subscribed: Icon,
        val unsubscribed: Icon,
    )

    data class Icon(
        @DrawableRes val icon: Int,
        val color: Color,
    )

    class Factory(private val colorFactory: ColorFactory) {
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): PushThemeData {
            // Resolved once and reused for both states, so the bell's colour never shows the
            // subscription state; only the drawable does.
            val color = colorFactory.create(theme.typography.title.color)
            return PushThemeData(
                Icons(
                    subscribed = Icon(R.drawable.mcdpg_ic_bell_solid, color),
                    unsubscribed = Icon(R.drawable.mcdpg_ic_bell_outline, color),
                ),
            )
        }
    }
}
