/*
 * Builds the toolbar's colours, title style and icons from the theme's toolbar and branding
 * settings. The background, icon tint and title colour come from the toolbar colours, and the logo
 * tint comes from the brand colour. All of them are resolved through ColorFactory. The icons
 * combine theme drawables with a fixed feedback drawable from this module's resources.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.R
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

internal data class ToolbarThemeData(
    val colors: Colors,
    val textStyles: TextStyles,
    val icons: Icons,
) {
    data class Colors(
        val background: Color,
        val icon: Color,
        val logo: Color,
    )

    data class TextStyles(val title: TextStyle)

    /**
     * logo is nullable and copied unchanged from the theme's brand logo, so a theme can supply
     * none. navigation is the theme's back icon, and feedback is always the same drawable.
     */
    data class Icons(
        @DrawableRes val navigation: Int,
        @DrawableRes val feedback: Int,
        @DrawableRes val logo: Int?,
    )

    class Factory(
        private val fontFamilyFactory: FontFamilyFactory,
        private val colorFactory: ColorFactory,
    ) {
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): ToolbarThemeData {
            val colors = theme.toolbar.colors
            // The title style receives the toolbar's titleColor as an explicit colour alongside
            // the typography title settings, unlike the section and game item titles.
            return ToolbarThemeData(
                colors = Colors(
                    background = colorFactory.create(colors.backgroundColor),
                    icon = colorFactory.create(colors.iconTintColor),
                    logo = colorFactory.create(theme.branding.colors.brandColor),
                ),
                textStyles = TextStyles(
                    title = textStyle(
                        fontFamilyFactory, colorFactory, theme.typography.title, 18, FontWeight.Bold,
                        colorFactory.create(colors.titleColor),
                    ),
                ),
                icons = Icons(
                    navigation = theme.toolbar.icons.backIcon,
                    feedback = R.drawable.mcdpg_ic_feedback,
                    logo = theme.branding.icons.brandLogo,
                ),
            )
        }
    }
}
