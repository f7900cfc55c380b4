/*
 * Builds the recently played row's theme from two sources. Its colors come from the surface and
 * onSurface entries of a ColorPalette, and its dimensions come from
 * HomeRecentlyPlayedDimensionsThemeData.Factory. The palette is passed in on each create call,
 * while the dimensions factory is fixed when this Factory is constructed.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.material.ColorPalette

internal data class HomeRecentlyPlayedThemeData(
    val colors: Colors,
    val dimensions: HomeRecentlyPlayedDimensionsThemeData,
) {
    data class Colors(
        val background: Color,
        val label: Color,
    )

    class Factory(
        private val recentlyPlayedDimensionsFactory: HomeRecentlyPlayedDimensionsThemeData.Factory,
    ) {
        fun create(materialColors: ColorPalette): HomeRecentlyPlayedThemeData {
            val data = recentlyPlayedDimensionsFactory.create()
            val colors =
                Colors(
                    background = materialColors.surface,
                    label = materialColors.onSurface,
                )
            return HomeRecentlyPlayedThemeData(
                colors = colors,
                dimensions = data,
            )
        }
    }
}
