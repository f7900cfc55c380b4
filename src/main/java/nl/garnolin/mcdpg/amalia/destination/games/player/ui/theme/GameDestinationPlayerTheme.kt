/*
 * Immutable value model for the game player screen's look: toolbar and loading-skeleton colours,
 * drawable resource ids for the toolbar icons, and the toolbar height. The nested data classes
 * give structural equality and copy, so a single value can be changed without rebuilding the rest.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class GameDestinationPlayerTheme(
    val colors: Colors,
    val icons: Icons,
    val dimens: Dimens,
) {
    data class Colors(
        val toolbar: Toolbar,
        val skeleton: Skeleton,
    ) {
        data class Toolbar(
            val premium: ToolbarColors,
            val default: ToolbarColors,
        ) {
            /**
             * One complete colour set for a toolbar variant; the provider derives
             * isDarkStatusBarIcons from the icons colour.
             */
            data class ToolbarColors(
                val isDarkStatusBarIcons: Boolean,
                val icons: Color,
                val background: Color,
            )
        }

        data class Skeleton(
            val background: Color,
            val highlight: Color,
        )
    }

    data class Icons(
        @DrawableRes val closeIconRes: Int,
        @DrawableRes val shareIconRes: Int,
        @DrawableRes val feedbackIconRes: Int,
        @DrawableRes val premiumIconRes: Int,
    )

    data class Dimens(val toolbarHeight: Dp)
}
