/*
 * Derives the Material colour palette and typography colours from a games destination theme. The
 * Factory decides light or dark from the theme type and resolves the title and body colours
 * through ColorFactory. It then fills a ColorPalette whose onBackground and onSurface reuse those
 * two text colours. TypographyData recolours Material's default type scale with the same colours.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.material

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory

internal data class MaterialThemeData(
    val colors: ColorPalette,
    val typography: TypographyData,
) {
    data class TypographyData(
        val titleColor: Color,
        val bodyColor: Color,
    ) {
        /**
         * Starts from Material's default Typography and recolours only titleLarge, titleMedium,
         * bodyLarge and bodyMedium; every other style is left exactly as the default.
         */
        fun toMaterialTypography(): Typography {
            val defaults = Typography()
            return defaults.copy(
                titleLarge = defaults.titleLarge.withColor(titleColor),
                titleMedium = defaults.titleMedium.withColor(titleColor),
                bodyLarge = defaults.bodyLarge.withColor(bodyColor),
                bodyMedium = defaults.bodyMedium.withColor(bodyColor),
            )
        }

        private fun TextStyle.withColor(color: Color) = copy(color = color)
    }

    class Factory(private val colorFactory: ColorFactory) {
        /**
         * Dark themes get a black background, light themes a white one; the brand colour is the
         * primary colour and the typography colours are the text colours on it.
         */
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): MaterialThemeData {
            // Any theme type other than Dark is treated as light.
            val isDark = theme.type == MCDPGGamesDestinationThemes.ThemeType.Dark
            val titleColor = colorFactory.create(theme.typography.title.color)
            val bodyColor = colorFactory.create(theme.typography.body.color)
            val background = if (isDark) Color.Black else Color.White
            // Surface is a fixed constant per mode, kept apart from the pure black or white
            // background.
            val surface = if (isDark) Color(0xFF1E1E1E) else Color(0xFFF2F2F2)
            // onBackground is the body colour and onSurface the title colour, so divider and
            // skeleton colours, which fade onSurface, are tinted by the title colour.
            val colors = ColorPalette(
                isDark = isDark,
                primary = colorFactory.create(theme.branding.colors.brandColor),
                onPrimary = if (isDark) Color.Black else Color.White,
                background = background,
                onBackground = bodyColor,
                surface = surface,
                onSurface = titleColor,
            )
            return MaterialThemeData(colors, TypographyData(titleColor = titleColor, bodyColor = bodyColor))
        }
    }
}
