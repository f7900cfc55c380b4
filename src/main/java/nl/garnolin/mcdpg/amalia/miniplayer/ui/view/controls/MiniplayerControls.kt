/*
 * Lays out the miniplayer as one horizontal bar: cover art, then title and subtitle, then a
 * play/pause button and a close button. Colors and icons come from the miniplayer theme. The
 * caller supplies all playback state and both click callbacks. This composable keeps no state of
 * its own and only passes them down.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.miniplayer.ui.model.MiniplayerProgress
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.LocalMiniplayerTheme

@Composable
internal fun MiniplayerControls(
    progress: MiniplayerProgress,
    title: String,
    subtitle: String,
    isPlaying: Boolean,
    isLoading: Boolean,
    image: String,
    onPlayPauseClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The theme is read from the composition local, so it follows whichever provider wraps this
    // call rather than any parameter.
    val theme = LocalMiniplayerTheme.current

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.size(10.dp))
        MiniplayerCoverArt(image)
        Spacer(modifier = Modifier.size(10.dp))
        MiniplayerMediaInfo(
            title = title,
            subtitle = subtitle,
            titleColor = theme.colors.mediaItemTitleColor,
            subtitleColor = theme.colors.mediaItemSubtitleColor,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.size(10.dp))
        // Live (infinite) streams show a stop icon instead of pause
        val pauseOrStopIcon =
            when (progress) {
                is MiniplayerProgress.Finite -> theme.icons.pause
                // This when has no else branch, so it compiles only while it covers every
                // MiniplayerProgress case; a new case must be handled here as well.
                MiniplayerProgress.Infinite -> theme.icons.stop
            }
        // Only the pause-side icon depends on progress; the play icon is the same for finite and
        // infinite streams.
        MiniplayerPlayPauseButton(
            isPlaying = isPlaying,
            isLoading = isLoading,
            iconColor = theme.colors.iconColor,
            playIcon = theme.icons.play,
            pauseIcon = pauseOrStopIcon,
            onPlayPauseClicked = onPlayPauseClicked,
            modifier = Modifier.size(44.dp),
        )
        MiniplayerCloseButton(
            color = theme.colors.iconColor,
            icon = theme.icons.close,
            onCloseClicked = onCloseClicked,
            modifier = Modifier.size(44.dp),
        )
    }
}
