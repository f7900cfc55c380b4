/*
 * Builds the text styles and premium label icon for a game list item from a games destination
 * theme. The Factory uses the shared textStyle helper twice. The title uses the theme's title
 * typography at size 16 in bold. The subtitle uses the body typography at size 14. Both calls pass
 * along the ColorFactory and FontFamilyFactory it was given.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.gameitem

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

internal data class GameItemThemeData(
    val textStyles: TextStyles,
    @DrawableRes val premiumLabelRes: Int,
) {
    data class TextStyles(
        val title: TextStyle,
        val subtitle: TextStyle,
    )

    class Factory(
        private val colorFactory: ColorFactory,
        private val fontFamilyFactory: FontFamilyFactory,
    ) {
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): GameItemThemeData =
            GameItemThemeData(
                textStyles = TextStyles(
                    title = textStyle(fontFamilyFactory, colorFactory, theme.typography.title, 16, FontWeight.Bold),
                    subtitle = textStyle(fontFamilyFactory, colorFactory, theme.typography.body, 14),
                ),
                premiumLabelRes = theme.premiumLabels.premiumIcon,
            )
    }
}
