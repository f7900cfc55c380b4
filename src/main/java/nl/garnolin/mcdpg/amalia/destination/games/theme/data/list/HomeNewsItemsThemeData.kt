/*
 * Assembles everything the home news teaser draws: its dimensions, the label background and
 * gradient base colours, and the label and title text styles. The Factory takes the dimensions
 * from HomeNewsItemDimensionsThemeData.Factory, resolves the brand colour through ColorFactory and
 * takes the fonts from the theme typography via textStyle. Label and title pass null for the
 * ColorFactory and White as their explicit colour.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

internal data class HomeNewsItemsThemeData(
    val newsItem: NewsItem,
) {
    data class NewsItem(
        val dimensions: HomeNewsItemDimensionsThemeData,
        val colors: Colors,
        val textStyles: TextStyles,
    ) {
        /**
         * labelBackground is the brand colour; gradientOverlayBase is always black, whether the
         * theme is light or dark.
         */
        data class Colors(
            val labelBackground: Color,
            val gradientOverlayBase: Color,
        )

        /**
         * Label is bold at size 12 from the body typography; title is bold at size 20 from the
         * title typography.
         */
        data class TextStyles(
            val label: TextStyle,
            val title: TextStyle,
        )
    }

    class Factory(
        private val fontFamilyFactory: FontFamilyFactory,
        private val colorFactory: ColorFactory,
        private val dimensionsFactory: HomeNewsItemDimensionsThemeData.Factory,
    ) {
        /**
         * The texts are white on the dark gradient, the label on the brand colour.
         */
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): HomeNewsItemsThemeData =
            HomeNewsItemsThemeData(
                NewsItem(
                    dimensions = dimensionsFactory.create(),
                    colors = NewsItem.Colors(
                        labelBackground = colorFactory.create(theme.branding.colors.brandColor),
                        gradientOverlayBase = Color.Black,
                    ),
                    textStyles = NewsItem.TextStyles(
                        label = textStyle(fontFamilyFactory, null, theme.typography.body, 12, FontWeight.Bold, Color.White),
                        title = textStyle(fontFamilyFactory, null, theme.typography.title, 20, FontWeight.Bold, Color.White),
                    ),
                ),
            )
    }
}
