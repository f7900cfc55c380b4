/*
 * Embeds an AdVideoView in Compose and turns its ad state changes into GameAdVideoViewEvent
 * callbacks for the caller. On each update the view gets the given ad source, and the view's
 * PlayerManager is stored in remembered state and given the remembered listener. That stored
 * reference lets both the listener and onRelease release the player, on completion, on error, or
 * when the view leaves composition.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.platform.logging.log
import nl.garnolin.mcdpg.amalia.video.ui.view.ad.AdVideoView

/**
 * This is a video player composable specialized to play Game Ads.
 *
 * @param adMediaSource The ad media source to be played.
 * @param onEvent The callback to be called when an event happens.
 */
@Composable
fun GameAdVideoView(
    adMediaSource: AdMediaSource,
    onEvent: (GameAdVideoViewEvent) -> Unit
) {
    // Null until update has run once, so a release attempted before then does nothing.
    val playerManagerRef = remember { mutableStateOf<PlayerManager?>(null) }

    // Remembered so the same listener object survives recomposition and is the one handed to
    // addStateListener on every update.
    val stateListener = remember {
        object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                super.onStateChanged(state)
                log(state)
            }

            override fun onAdStateChanged(
                key: String,
                adState: AdState
            ) {
                log(adState)
                when (adState) {
                    is AdState.Completed -> {
                        // The player is released before the caller is told, so it is freed even if
                        // the caller reacts by removing this composable.
                        playerManagerRef.releasePlayerManager()
                        onEvent(GameAdVideoViewEvent.Completed)
                    }
                    is AdState.Error -> {
                        playerManagerRef.releasePlayerManager()
                        onEvent(GameAdVideoViewEvent.Error)
                    }
                    is AdState.Buffering, is AdState.Fetching -> {
                        onEvent(GameAdVideoViewEvent.Loading)
                    }
                    is AdState.Idle -> {
                        // nothing.
                    }
                    is AdState.Ready -> {
                        onEvent(GameAdVideoViewEvent.Ready)
                    }
                }
            }
        }
    }

    AndroidView(
        factory = {
            AdVideoView(it).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        onReset = {},
        onRelease = { playerManagerRef.releasePlayerManager() },
        update = {
            with(it) {
                // Runs on every update, so the view always receives the adMediaSource from the
                // latest composition.
                source = adMediaSource
                // Kept here so the listener and onRelease can reach the player manager that the
                // view owns.
                playerManagerRef.value = playerManager
                playerManager.addStateListener(stateListener)
            }
        }
    )
}

/**
 * Releases whatever player manager was last stored, and does nothing while the state is still
 * null.
 */
private fun MutableState<PlayerManager?>.releasePlayerManager() {
    value?.release()
}
