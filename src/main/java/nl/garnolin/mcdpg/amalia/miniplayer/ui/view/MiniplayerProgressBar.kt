/*
 * Draws a thin, full-width linear progress bar for the miniplayer, using the passed colors for the
 * filled part and the remaining track.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * progressFraction is passed straight to the indicator as the filled share of the width; for
 * example 0.25f fills a quarter of the bar.
 */
@Composable
internal fun MiniplayerProgressBar(
    indicatorColor: Color,
    trackColor: Color,
    progressFraction: Float
) {
    // Height is fixed at 2.dp and width fills the parent's constraints, because no modifier
    // parameter is exposed for callers to change it.
    LinearProgressIndicator(
        progress = progressFraction,
        modifier = Modifier
            .height(2.dp)
            .fillMaxWidth(),
        color = indicatorColor,
        trackColor = trackColor
    )
}
