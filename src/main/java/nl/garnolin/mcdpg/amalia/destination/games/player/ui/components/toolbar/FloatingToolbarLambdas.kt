/*
 * Draws a round, half-transparent black close button that calls the caller's callback when tapped.
 * The icon and preview content are kept as composable lambda values. The button passes the shared
 * close icon lambda to IconButton as its content.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

/**
 * The white tint keeps the icon visible against the button's half-transparent black fill.
 */
private val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = provideString(StringKey.Common.ContentDescription.Close),
        tint = AmaliaColors.white
    )
}

private val floatingToolbarPreview = @Composable { FloatingToolbar({}) }

/**
 * Puts the toolbar, with an empty close callback, on a red Surface so its see-through fill shows
 * against a color.
 */
private val surfacePreview = @Composable {
    Surface(
        color = Color.Red,
        content = floatingToolbarPreview
    )
}

/**
 * The close button that floats over a landscape game; the player can drag it out of the way.
 */
@Composable
internal fun FloatingToolbar(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background, so the fill is drawn inside the circle rather than as
    // a square.
    IconButton(
        onClick = onClose,
        modifier = modifier
            .testTag("FloatingToolbar")
            .clip(CircleShape)
            .background(AmaliaColors.black.copy(alpha = 0.5f)),
        content = closeIcon,
    )
}
