package nl.garnolin.mcdpg.amalia.miniplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.miniplayer.ui.view.MiniplayerRoot

/**
 * Miniplayer host view that provides the miniplayer UI and interaction.
 */
@Composable
public fun MCDPGMiniplayerHost(modifier: Modifier = Modifier) {
    // Passes the caller's modifier through unchanged, so sizing and placement are decided by the
    // caller.
    MiniplayerRoot(
        modifier = modifier,
    )
}
