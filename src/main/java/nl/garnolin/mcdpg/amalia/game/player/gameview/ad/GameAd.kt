/*
 * Composable that plays a game's ad. It gets a view model from the Amalia Koin scope, built with
 * the game config, and passes that model's media source to the video view. It then turns video
 * view events into GameAdEvent callbacks, and reports FirstTimeReady separately when the model's
 * flag becomes true.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun GameAd(
    gameConfig: AmaliaGameConfig,
    onEvent: (GameAdEvent) -> Unit,
    model: GameAdViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get(), parameters = { parametersOf(gameConfig) })
) {
    // Keyed on the flag, so it reruns only when the flag changes, not on every recomposition.
    LaunchedEffect(model.isFirstTimeReady) {
        if (model.isFirstTimeReady) {
            onEvent(GameAdEvent.FirstTimeReady)
        }
    }

    GameAdVideoView(
        adMediaSource = model.adMediaSource,

        onEvent = {
            when (it) {
                GameAdVideoViewEvent.Ready -> {
                    // The model is notified before the parent receives Ready.
                    model.onReady()
                    onEvent(GameAdEvent.Ready)
                }

                GameAdVideoViewEvent.Loading -> onEvent(GameAdEvent.Loading)
                GameAdVideoViewEvent.Completed -> onEvent(GameAdEvent.Completed)
                GameAdVideoViewEvent.Error -> onEvent(GameAdEvent.Error)
            }
        }
    )
}
