/*
 * Gives loading skeletons two shades of the palette's onSurface colour: 10% opacity for the
 * background and 20% for the highlight. The highlight equals the divider colour.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.skeleton

import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.material.ColorPalette

internal data class SkeletonThemeData(val colors: Colors) {
    data class Colors(
        val background: Color,
        val highlight: Color,
    )

    class Factory {
        fun create(materialColors: ColorPalette): SkeletonThemeData =
            SkeletonThemeData(
                Colors(
                    background = materialColors.onSurface.copy(alpha = 0.1f),
                    highlight = materialColors.onSurface.copy(alpha = 0.2f),
                ),
            )
    }
}
