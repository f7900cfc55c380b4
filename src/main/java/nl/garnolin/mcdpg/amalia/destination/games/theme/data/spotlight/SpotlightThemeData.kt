/*
 * Builds the spotlight's image size, text styles and two button themes from the games destination
 * theme. The Factory reads the current screen size directly from ScreenSizeDimensionProvider to
 * choose between the compact and large image size. It formats the title and subtitle through
 * textStyle and delegates both buttons to ButtonThemeData.create. Because the size is read when
 * create runs, the result reflects the screen at that moment.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.spotlight

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.isCompact
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

/**
 * The first publication of a game variant, shown large with its play button.
 */
internal data class SpotlightThemeData(
    val image: Image,
    val textStyles: TextStyles,
    val buttons: Buttons,
) {
    /**
     * Holds the chosen imageSizeDp or largeImageSizeDp value, taken unchanged from the theme.
     */
    data class Image(val size: Int)

    data class TextStyles(
        val title: TextStyle,
        val subtitle: TextStyle,
    )

    data class Buttons(
        val primary: ButtonThemeData,
        val secondary: ButtonThemeData,
    )

    class Factory(
        private val colorFactory: ColorFactory,
        private val fontFamilyFactory: FontFamilyFactory,
        private val screenSizeDimensionProvider: ScreenSizeDimensionProvider,
    ) {
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): SpotlightThemeData {
            val spotlight = theme.spotlight
            // Both buttons go through ButtonThemeData.create with the same theme and factories;
            // only the spotlight button definition passed in differs.
            return SpotlightThemeData(
                image = Image(
                    size = when (screenSizeDimensionProvider.currentScreenSize.isCompact()) {
                        // Small and Medium screens use imageSizeDp; Large and ExtraLarge fall to
                        // largeImageSizeDp.
                        true -> spotlight.image.imageSizeDp
                        false -> spotlight.image.largeImageSizeDp
                    },
                ),
                textStyles = TextStyles(
                    title = textStyle(fontFamilyFactory, colorFactory, theme.typography.title, 20, FontWeight.Bold),
                    subtitle = textStyle(fontFamilyFactory, colorFactory, theme.typography.body, 16),
                ),
                buttons = Buttons(
                    primary = ButtonThemeData.create(spotlight.buttons.primary, theme, colorFactory, fontFamilyFactory),
                    secondary = ButtonThemeData.create(spotlight.buttons.secondary, theme, colorFactory, fontFamilyFactory),
                ),
            )
        }
    }
}
