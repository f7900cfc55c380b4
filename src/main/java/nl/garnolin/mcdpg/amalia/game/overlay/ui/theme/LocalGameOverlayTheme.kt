/*
 * Turns the module's theme data into the colours and icons of the overlay toolbar and hands them
 * down the composition through a local that Root provides.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * The colours and icons of the overlay's toolbar, from the module's theme settings.
 */
internal data class GameOverlayTheme(
    val colors: Colors,
    val icons: MCDPGGameOverlayThemeData.Icons,
) {
    data class Colors(val toolbar: Toolbar)

    data class Toolbar(
        val background: Color,
        val closeIcon: Color,
        val shareIcon: Color,
    )
}

/**
 * Composable because colorResource resolves each resource id against the current composition's
 * context and configuration.
 */
@Composable
internal fun MCDPGGameOverlayThemeData.toTheme(): GameOverlayTheme =
    GameOverlayTheme(
        colors = GameOverlayTheme.Colors(
            GameOverlayTheme.Toolbar(
                background = colorResource(colors.toolbarBackgroundRes),
                closeIcon = colorResource(colors.closeIconRes),
                shareIcon = colorResource(colors.shareIconRes),
            ),
        ),
        icons = icons,
    )

/**
 * A static local: a new value recomposes everything under the provider, and reading it without a
 * provider throws at once.
 */
internal val LocalGameOverlayTheme: ProvidableCompositionLocal<GameOverlayTheme> = staticCompositionLocalOf {
    error("GameOverlayTheme not provided")
}
