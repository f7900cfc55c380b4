/*
 * Sets the system status bar color and icon tint by passing both values straight to the
 * Accompanist system UI controller.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun ColoredStatusBar(
    color: Color,
    darkIcons: Boolean
) {
    println("USE DARK ICONS: $darkIcons")
    val systemUiController = rememberSystemUiController()
    val useDarkIcons = darkIcons

    // This call is not inside an effect, so it runs again on each recomposition.
    systemUiController.setStatusBarColor(
        color = color,
        darkIcons = useDarkIcons
    )
}
