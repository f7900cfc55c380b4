/*
 * Derives the divider colour from the Material palette: its onSurface colour at 20% opacity, so
 * dividers follow the theme's light or dark palette.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.divider

import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.material.ColorPalette

internal data class DividerThemeData(val color: Color) {
    class Factory {
        fun create(materialColors: ColorPalette): DividerThemeData =
            DividerThemeData(color = materialColors.onSurface.copy(alpha = 0.2f))
    }
}
