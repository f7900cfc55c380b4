/*
 * Holds the container's state and forwards game and ad callbacks to a tracker built on the
 * ViewModel's coroutine context. Preroll starts active only when the config enables preroll ads,
 * and completion or error clears it. A mid-roll request sets its flag, which stays set until the
 * mid-roll completes or fails. Ad errors clear the flags without sending an ad-ended event.
 * Tracking begins at construction, the heartbeat starts on game load and it stops when the
 * ViewModel is cleared.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.container

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.GamePlayerTracker

internal class GameContainerViewModel(config: AmaliaGameConfig, trackerFactory: GamePlayerTracker.Factory) : ViewModel() {
    /**
     * Built on viewModelScope's context, so tracker work shares the ViewModel's lifetime.
     */
    private val tracker = trackerFactory.create(viewModelScope.coroutineContext)

    var state: GameContainerState by mutableStateOf(
        GameContainerState(
            isPrerollActive = config.isPrerollAdsEnabled,
            isCompleted = false,
            isMidrollActive = false
        )
    )
        /**
         * With a private setter, only the event methods below replace state, and each replacement
         * notifies Compose readers.
         */
        private set

    // region lifecycle

    init {
        tracker.trackGamePlayInitiated()
    }

    override fun onCleared() {
        tracker.stopTrackGameHeartbeat()
        super.onCleared()
    }

    // endregion

    // region game events

    fun onGameLoaded() {
        tracker.trackGameStarted()
        tracker.startTrackGameHeartbeat()
    }

    fun onInGameCompleted() {
        state = state.copy(isCompleted = true)
        tracker.trackGameEnded()
    }

    fun onGameShare() {
        tracker.trackGameShare()
    }

    // endregion

    // region pre-roll events

    fun onPrerollStarted() {
        tracker.trackGameAdStarted()
    }

    fun onPrerollCompleted() {
        tracker.trackGameAdEnded()
        onPrerollFinished()
    }

    fun onPrerollError() {
        onPrerollFinished()
    }

    private fun onPrerollFinished() {
        state = state.copy(isPrerollActive = false)
    }

    // endregion

    // region mid-roll events

    fun onMidrollRequested() {
        state = state.copy(isMidrollActive = true)
    }

    fun onMidrollStarted() {
        tracker.trackGameAdStarted()
    }

    fun onMidrollCompleted() {
        tracker.trackGameAdEnded()
        onMidrollFinished()
    }

    fun onMidrollError() {
        onMidrollFinished()
    }

    private fun onMidrollFinished() {
        state = state.copy(isMidrollActive = false)
    }

    // endregion
}
