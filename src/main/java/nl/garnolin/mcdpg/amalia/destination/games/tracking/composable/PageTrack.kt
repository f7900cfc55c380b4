/*
 * Runs a tracking callback as a one-time composable side effect.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun TrackPage(onTrack: () -> Unit) {
    // A constant key runs onTrack once when TrackPage enters composition and not on
    // recompositions. Leaving and re-entering composition runs it again.
    LaunchedEffect(null) { onTrack() }
}
