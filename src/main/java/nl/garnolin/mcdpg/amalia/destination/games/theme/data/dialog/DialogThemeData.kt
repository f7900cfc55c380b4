/*
 * Styles the app's dialogs from the theme: the brand logo and its colour, centred title and
 * message text, and the dialog's primary button. The title uses the title typography at 20 sp bold
 * and the message uses the body typography at 16 sp. Both take the colour of their typography
 * entry, because no explicit colour is passed.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.dialog

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

internal data class DialogThemeData(
    val colors: Colors,
    val icons: Icons,
    val textStyles: TextStyles,
    val button: ButtonThemeData,
) {
    data class Colors(val logo: Color)

    /**
     * The logo resource may be null; the branding value is passed through unchanged.
     */
    data class Icons(@DrawableRes val logo: Int?)

    data class TextStyles(
        val title: TextStyle,
        val message: TextStyle,
    )

    class Factory(
        private val colorFactory: ColorFactory,
        private val fontFamilyFactory: FontFamilyFactory,
    ) {
        /**
         * textAlign is added with copy after textStyle builds each style, because textStyle sets
         * only the font, weight, size and colour.
         */
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): DialogThemeData =
            DialogThemeData(
                colors = Colors(logo = colorFactory.create(theme.branding.colors.brandColor)),
                icons = Icons(logo = theme.branding.icons.brandLogo),
                textStyles = TextStyles(
                    title = textStyle(fontFamilyFactory, colorFactory, theme.typography.title, 20, FontWeight.Bold)
                        .copy(textAlign = TextAlign.Center),
                    message = textStyle(fontFamilyFactory, colorFactory, theme.typography.body, 16)
                        .copy(textAlign = TextAlign.Center),
                ),
                button = ButtonThemeData.create(theme.buttons.dialog.primary, theme, colorFactory, fontFamilyFactory),
            )
    }
}
