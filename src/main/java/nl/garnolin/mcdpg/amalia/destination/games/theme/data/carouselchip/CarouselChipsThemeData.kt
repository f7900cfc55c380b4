/*
 * Styles the two states of a playlist chip from the material palette: a default chip in surface
 * colours and a selected chip in primary colours. Both states share a single label style, so
 * selecting a chip changes only its colours.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.carouselchip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.material.ColorPalette
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

/**
 * The chips that pick a playlist: the selected chip in the brand colour.
 */
internal data class CarouselChipsThemeData(
    val default: Chip,
    val selected: Chip,
) {
    data class Chip(
        val colors: Colors,
        val textStyles: TextStyles,
    ) {
        data class Colors(
            val background: Color,
            val label: Color,
        )

        data class TextStyles(val label: TextStyle)
    }

    class Factory(private val fontFamilyFactory: FontFamilyFactory) {
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme, materialColors: ColorPalette): CarouselChipsThemeData {
            // No colour factory and no colour are passed, so this style's text colour is
            // Color.Unspecified. The onSurface or onPrimary label colour is held separately in
            // Chip.Colors.label.
            val label = textStyle(fontFamilyFactory, null, theme.typography.body, 14, FontWeight.Bold)
            return CarouselChipsThemeData(
                default = Chip(Chip.Colors(materialColors.surface, materialColors.onSurface), Chip.TextStyles(label)),
                selected = Chip(Chip.Colors(materialColors.primary, materialColors.onPrimary), Chip.TextStyles(label)),
            )
        }
    }
}
