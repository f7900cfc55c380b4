/*
 * Loads one game by the overlay config's game id and exposes it to Compose as observable state. On
 * construction and on each refresh, a coroutine on the main dispatcher clears the error, fetches
 * the game on the IO dispatcher, then either builds a ready config from the fetched game plus the
 * overlay config or stores the failure as the error. User actions are passed straight to the
 * tracker. Errors from the game player are filtered before they are exposed, and the UI clears an
 * error by handing it back once it has been shown.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.game.data.domain.AmaliaLegacyGameRepository
import nl.garnolin.mcdpg.amalia.game.data.domain.model.AmaliaGame
import nl.garnolin.mcdpg.amalia.game.overlay.data.AmaliaGameConfigFactory
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.GameOverlayConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameException
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.AmaliaGamePlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class GameOverlayViewModel(
    private val config: GameOverlayConfig,
    private val gameRepository: AmaliaLegacyGameRepository,
    private val gameConfigFactory: AmaliaGameConfigFactory,
    private val tracker: GameOverlayTracker,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    sealed interface ViewState {

        object Loading : ViewState

        data class Ready(val config: AmaliaGameConfig) : ViewState
    }

    /**
     * Last error for the UI to show, or null; set by failed fetches and by player errors that are
     * not handled.
     */
    var error by mutableStateOf<Throwable?>(null)
        private set

    /**
     * Stays Loading until a fetch succeeds; a failed fetch never changes it, so after a failed
     * refresh a previous Ready config is kept.
     */
    var viewState: ViewState by mutableStateOf(ViewState.Loading)
        private set

    init {
        loadGame()
    }

    fun refresh() {
        loadGame()
    }

    fun onShare() {
        tracker.trackOnShare()
    }

    fun onClose() {
        tracker.trackOnClose()
    }

    fun onTrackGamePlayer(event: AmaliaGamePlayerTrackingEvent) {
        tracker.trackOnPlayerEvent(event = event)
    }

    fun onError(exception: AmaliaGameException) {
        // Only a rejected ad reward is surfaced to the user; web view errors are ignored here
        val isHandled = when (exception) {
            is AmaliaGameException.GameWebViewError -> true
            AmaliaGameException.GameException.AdRewardRejected -> false
        }
        if (!isHandled) {
            error = exception
        }
    }

    /**
     * Clears only when the given exception equals the current one, so an error that replaced it in
     * the meantime is not lost.
     */
    fun onErrorConsumed(exception: Throwable) {
        if (error == exception) {
            error = null
        }
    }

    private fun loadGame() {
        viewModelScope.launch(mainDispatcher) {
            // Drops any stale error before the fetch, so a retry starts without the previous
            // failure showing.
            error = null
            when (val result = withContext(ioDispatcher) { gameRepository.getGame(id = config.gameId)
 }) {
                is AmaliaResult.Success -> updateReadyState(result.value)
                is AmaliaResult.Failure -> updateErrorState(result.e)
            }
        }
    }

    private fun updateErrorState(exception: Throwable) {
        log("Fetching game with id ${config.gameId} failed: $exception")
        error = exception
    }

    private fun updateReadyState(gameData: AmaliaGame) {
        viewState = ViewState.Ready(gameConfigFactory.create(remoteData = gameData, overlayConfigData = config)
)
    }
}
