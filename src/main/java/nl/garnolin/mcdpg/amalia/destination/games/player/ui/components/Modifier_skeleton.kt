/*
 * Adapts the shared skeleton modifier to the player by taking its background and highlight colors
 * from the player theme and forwarding the shape and visibility unchanged.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.skeleton.skeleton as commonSkeleton
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.LocalGameDestinationPlayerTheme

internal fun Modifier.skeleton(
    shape: Shape = RoundedCornerShape(0.dp),
    isVisible: Boolean
): Modifier = composed {
    val gameDestinationPlayerTheme = LocalGameDestinationPlayerTheme.current
    commonSkeleton(
        shape = shape,
        backgroundColor = gameDestinationPlayerTheme.colors.skeleton.background,
        highlightColor = gameDestinationPlayerTheme.colors.skeleton.highlight,
        isVisible = isVisible
    )
}
