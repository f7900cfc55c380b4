/*
 * Draws the miniplayer's round play/pause control. While loading, it shows a tinted spinner and
 * ignores taps. Otherwise it cross-fades between the play and pause icons based on playback state.
 * Taps go to the caller, which owns both the playing and loading flags.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

@Composable
internal fun MiniplayerPlayPauseButton(
    isPlaying: Boolean,
    isLoading: Boolean,
    iconColor: Color,
    @DrawableRes playIcon: Int,
    @DrawableRes pauseIcon: Int,
    onPlayPauseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before clickable so the press ripple is drawn inside the circle, not the
    // square bounds.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(
                enabled = !isLoading,
                onClick = { onPlayPauseClicked() }
            ),
        contentAlignment = Alignment.Center
    ) {
        if (!isLoading) {
            // Both icons stay stacked in the box so one fades out while the other fades in.
            AnimatedIcon(
                isVisible = !isPlaying,
                iconColor = iconColor,
                res = playIcon,
                contentDescription = provideString(StringKey.Common.ContentDescription.Play)
            )
            AnimatedIcon(
                isVisible = isPlaying,
                iconColor = iconColor,
                res = pauseIcon,
                contentDescription = provideString(StringKey.Common.ContentDescription.Pause)
            )
        } else {
            // The spinner takes the place of both icons at a fixed 24.dp, whatever size the
            // caller's modifier sets.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = iconColor,
                strokeWidth = 2.dp
            )
        }
    }
}

@Composable
private fun AnimatedIcon(isVisible: Boolean, iconColor: Color, @DrawableRes res: Int, contentDescription: String) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The tint replaces the drawable's own colours, so both icons and the spinner share
        // iconColor.
        Image(
            painter = painterResource(res),
            contentDescription = contentDescription,
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}
