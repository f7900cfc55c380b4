/*
 * Overlays a player-state badge on a game image. StateIcon stacks GameImage and StateImage in a
 * centered Box. StateImage draws a check icon for Completed, a paused icon for Started, and
 * nothing for Stateless or Idle, so those two states show only the game image.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import nl.garnolin.mcdpg.amalia.destination.games.R
import nl.garnolin.mcdpg.amalia.destination.games.common.GameImage
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem.PlayerState
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image

@Composable
internal fun StateIcon(
    icon: Image,
    playerState: PlayerState,
    stateImageSize: Dp,
    modifier: Modifier = Modifier,
) {
    // Both children are centered, and StateImage comes later, so it is drawn on top of the game
    // image.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        GameImage(icon)
        // stateImageSize applies only to the badge, not to GameImage.
        StateImage(playerState, Modifier.size(stateImageSize))
    }
}

@Composable
private fun StateImage(
    state: PlayerState,
    modifier: Modifier,
) {
    when (state) {
        PlayerState.Stateless,
        PlayerState.Stateful.Idle,
        -> Unit

        is PlayerState.Stateful.Completed -> Image(
            painter = painterResource(R.drawable.mcdpg_check_circle_icon),
            contentDescription = null,
            modifier = modifier,
        )

        is PlayerState.Stateful.Started -> Image(
            painter = painterResource(R.drawable.mcdpg_paused_circle_icon),
            contentDescription = null,
            modifier = modifier,
        )
    }
}
