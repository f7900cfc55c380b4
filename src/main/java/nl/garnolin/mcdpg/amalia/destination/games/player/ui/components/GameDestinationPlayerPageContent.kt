/*
 * Renders a game player page: an optional fixed toolbar above a full-size area that shows the game
 * once the page state is Ready, plus an optional draggable floating toolbar over that area. Every
 * user action and game event reaches the caller as a GameDestinationPlayerPageContentEvent through
 * the single onEvent callback. toolbarType decides which toolbar appears, if either. The floating
 * toolbar keeps its position in remembered pixel offsets, clamped to the area's measured bounds on
 * each drag.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerViewModel
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar.FloatingToolbar
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar.Toolbar
import nl.garnolin.mcdpg.amalia.game.player.gameview.container.AmaliaGameContainer
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameEvent

@Composable
internal fun GameDestinationPlayerPageContent(
    pageState: GamesDestinationPlayerViewModel.ViewState.PageState,
    toolbarType: ToolbarType,
    isFeedbackEnabled: Boolean,
    isPremiumToolbar: Boolean,
    onEvent: (GameDestinationPlayerPageContentEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When feedback is disabled, Toolbar receives null rather than a no-op lambda, so it gets no
    // feedback handler at all.
    val onFeedback = if (isFeedbackEnabled) {
        { onEvent(GameDestinationPlayerPageContentEvent.Feedback) }
    } else {
        null
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The default toolbar sits in the Column above the game area, and zIndex 100 draws it over
        // its sibling wherever the two overlap.
        if (toolbarType == ToolbarType.Default) {
            Toolbar(
                isPremium = isPremiumToolbar,
                onClose = { onEvent(GameDestinationPlayerPageContentEvent.Close) },
                onShare = { onEvent(GameDestinationPlayerPageContentEvent.Share) },
                onFeedback = onFeedback,
                modifier = Modifier.zIndex(100f),
            )
        }

        // BoxWithConstraints exposes the area's pixel constraints, which the floating toolbar's
        // drag clamping needs.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .skeleton(
                    isVisible = pageState is GamesDestinationPlayerViewModel.ViewState.PageState.Loading,
                ),
        ) {
            // These offsets are in pixels, because offset with IntOffset works in pixels, and they
            // start at 20 on each axis. remember keeps them across recompositions.
            var toolbarOffsetX by remember { mutableFloatStateOf(20f) }
            var toolbarOffsetY by remember { mutableFloatStateOf(20f) }
            val containerWidthPx = constraints.maxWidth
            val containerHeightPx = constraints.maxHeight

            (pageState as? GamesDestinationPlayerViewModel.ViewState.PageState.Ready)?.let {
                // Only the Ready state carries a config. While the state is Loading, the area
                // shows the skeleton and no game.
                AmaliaGameContainer(
                    config = it.config,
                    onTrackEvent = { event -> onEvent(GameDestinationPlayerPageContentEvent.TrackPlayer(event)) },
                    onGameEvent = { event ->

                        onEvent(
                            when (event) {
                                // Each game event is translated into the matching page event, and
                                // Error, InGameResult and InGameProgress carry their payload
                                // across.
                                AmaliaGameEvent.Close -> GameDestinationPlayerPageContentEvent.Close
                                is AmaliaGameEvent.Error -> GameDestinationPlayerPageContentEvent.Error(event.error)
                                AmaliaGameEvent.GameLoaded -> GameDestinationPlayerPageContentEvent.GameLoaded
                                AmaliaGameEvent.InGameStarted -> GameDestinationPlayerPageContentEvent.InGameStarted
                                AmaliaGameEvent.InGameCompleted -> GameDestinationPlayerPageContentEvent.InGameCompleted
                                is AmaliaGameEvent.InGameResult -> GameDestinationPlayerPageContentEvent.InGameResult(event.data)
                                is AmaliaGameEvent.InGameProgress -> GameDestinationPlayerPageContentEvent.InGameProgress(event.data)
                            },
                        )
                    },
                )
            }

            // The floating toolbar is declared after the game, so it is drawn above it within the
            // Box.
            if (toolbarType == ToolbarType.Floating) {
                FloatingToolbar(
                    onClose = { onEvent(GameDestinationPlayerPageContentEvent.Close) },
                    modifier = Modifier
                        .offset { IntOffset(toolbarOffsetX.roundToInt(), toolbarOffsetY.roundToInt()) }
                        .pointerInput(Unit) {
                            // change.consume() marks each pointer change as handled, so other
                            // handlers that check for consumption ignore this drag.
                            detectDragGestures { change, dragAmount ->
                                change.consume()
                                // size is the toolbar's own size, so the toolbar's left edge stays
                                // between 0 and the container width minus the toolbar width.
                                // Example: with a container 1080 px wide, a toolbar 200 px wide,
                                // an offset of 20 and a drag of +900, the sum is 920, which is
                                // clamped to 880.
                                toolbarOffsetX = (toolbarOffsetX + dragAmount.x).coerceIn(
                                    0f,
                                    containerWidthPx.toFloat() - size.width,
                                )
                                // The same clamping applies vertically, keeping the toolbar's
                                // bottom edge inside the container height.
                                toolbarOffsetY = (toolbarOffsetY + dragAmount.y).coerceIn(
                                    0f,
                                    containerHeightPx.toFloat() - size.height,
                                )
                            }
                        },
                )
            }
        }
    }
}
