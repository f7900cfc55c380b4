/*
 * Builds the colours and text style used to write a publication's play state under it. Idle text
 * is the palette's onBackground at 60% opacity, started uses the palette's primary colour and
 * completed uses a fixed constant. The Factory takes a ColorPalette already built for the same
 * theme, so that palette must exist before create is called.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.gamestate

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.material.ColorPalette
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

/**
 * How the state of a publication (not played yet, started, completed) is written under it.
 */
internal data class GameStateThemeData(val subtitle: Subtitle) {
    data class Subtitle(
        val colors: Colors,
        val textStyle: TextStyle,
    ) {
        data class Colors(
            val idle: Color,
            val started: Color,
            val completed: Color,
        )
    }

    class Factory(private val fontFamilyFactory: FontFamilyFactory) {
        /**
         * Passes null instead of a ColorFactory to textStyle, unlike most factories here; the
         * per-state colours are kept in Colors rather than in the style.
         */
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme, materialColors: ColorPalette): GameStateThemeData =
            GameStateThemeData(
                Subtitle(
                    colors = Subtitle.Colors(
                        idle = materialColors.onBackground.copy(alpha = 0.6f),
                        started = materialColors.primary,
                        completed = COMPLETED,
                    ),
                    textStyle = textStyle(fontFamilyFactory, null, theme.typography.body, 14),
                ),
            )
    }

    private companion object {
        /**
         * Fixed completed colour, the same for light and dark themes, since it is not taken from
         * the palette.
         */
        val COMPLETED = Color(0xFF2E7D32)
    }
}
