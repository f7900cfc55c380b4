package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel.MiniplayerViewState

/**
 * Miniplayer composable displaying the miniplayer UI for the provided state.
 *
 * This miniplayer uses the provided onPlayPauseClicked and onCloseClicked function to allow
 * controlling the playback.
 *
 * @param [state] The State of the view.
 * @param [onPlayPauseClicked] Callback when the play/pause button is clicked.
 * @param [onCloseClicked] Callback when the close button is clicked.
 * @param [onContainerClicked] Callback when the miniplayer is clicked.
 * @param [modifier] The modifier to be applied to the layout.
 */
@Composable
internal fun Miniplayer(
    state: MiniplayerViewState?,
    onPlayPauseClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onContainerClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Slides down by half the height while fading out, so the bar does not travel its full height
    // before vanishing.
    val exit = slideOutVertically(
        targetOffsetY = { fullHeight -> fullHeight / 2 }
    ) + fadeOut()
    // Mirrors the exit: starts half its height lower and fades in.
    val enter = slideInVertically(
        initialOffsetY = { fullHeight -> fullHeight / 2 }
    ) + fadeIn()
    // Keeps the last non-null state so the content can still be drawn while animating out.
    val cachedState = remember { Ref<MiniplayerViewState>() }
    // A null state keeps the previous value rather than clearing it, so the exit animation still
    // has content to draw; a new non-null state always replaces it.
    cachedState.value = state ?: cachedState.value
    // Visibility follows the incoming state, not the cached one, so passing null starts the exit
    // animation.
    AnimatedVisibility(
        visible = state != null,
        enter = enter,
        exit = exit,
    ) {
        val showing = cachedState.value
        // Null only if no state has ever been shown; then nothing is drawn.
        if (showing != null) {
            MiniplayerContent(
                showing.progress,
                showing.title,
                showing.subtitle,
                showing.isPlaying,
                showing.isLoading,
                showing.image,
                onPlayPauseClicked,
                onCloseClicked,
                onContainerClicked,
                modifier = modifier.fillMaxWidth()
            )
        }
    }
}
