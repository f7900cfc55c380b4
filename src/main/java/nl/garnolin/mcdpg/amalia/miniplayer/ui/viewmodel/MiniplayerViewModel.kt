/*
 * Turns the repository's stream of active playable states into one observable view state for the
 * miniplayer, and passes user taps on to the repository and the trackers. A coroutine started at
 * construction collects the flow on the given dispatcher. On each emission it rebuilds viewState
 * and remembers the current playable. Play/pause reports Pause or Play from the last built view
 * state and then asks the repository to toggle. Close stops playback and then reports the tap.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.miniplayer.ui.model.ActivePlayableState
import nl.garnolin.mcdpg.amalia.miniplayer.ui.model.MiniplayerProgress
import nl.garnolin.mcdpg.amalia.miniplayer.ui.repository.MiniplayerStateRepository
import nl.garnolin.mcdpg.amalia.miniplayer.ui.tracking.PodcastMiniplayerInteractionTracker
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getFraction

internal class MiniplayerViewModel(
    private val repository: MiniplayerStateRepository,
    private val interactionTracker: PodcastMiniplayerInteractionTracker,
    private val controlTracking: AmaliaAudioPlayerModernControlTracking,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Updated on every emission so tracking calls can name the playable; it is null before the
     * first emission and whenever the emitted state is null.
     */
    private var activePlayable: AmaliaAudioPlayable? = null

    /**
     * Null means there is nothing to show: either no emission has arrived yet or the repository
     * reports no active playable. Backed by Compose state, so readers recompose when it changes.
     */
    var viewState: MiniplayerViewState? by mutableStateOf(null)

    init {
        viewModelScope.launch(mainDispatcher) {
            repository.activePlayableStateFlow.collect { activePlayableState ->
                viewState = getViewState(activePlayableState)
                activePlayable = activePlayableState?.playable
            }
        }
    }

    fun onCloseClicked() {
        repository.stop()
        interactionTracker.onCloseClicked()
    }

    fun onPlayPauseClicked() {
        // With no view state yet, no control click is tracked, but the toggle still reaches the
        // repository; when playing, the tap means pause, so Pause is reported.
        viewState?.let { currentState ->
            if (currentState.isPlaying) {
                controlTracking.notifyControlClicked(playable = activePlayable, control = Control.Pause)
            } else {
                controlTracking.notifyControlClicked(playable = activePlayable, control = Control.Play)
            }
        }
        repository.togglePlayPause()
    }

    fun onContainerClicked() {
        interactionTracker.onOpenFullscreenPlayer()
    }

    @Suppress("MagicNumber")
    private fun getViewState(activePlayableState: ActivePlayableState?): MiniplayerViewState? {
        // A null state, or a state without a playable, yields null and so clears viewState.
        val playable = activePlayableState?.playable ?: run { return null }
        val playbackState = activePlayableState.state.playbackState
        val progress = playbackState.let {
            when {
                // Live playables get Infinite progress whatever their position; all others get a
                // Finite value computed from the playback state's progress.
                playable.isLive -> MiniplayerProgress.Infinite
                else -> {
                    val progressMs = getProgressOrUnknown(it)
                    val progressAsFractionOf100 = getFraction(progressMs)
                    MiniplayerProgress.Finite(progressAsFractionOf100)
                }
            }
        }

        // A missing image, title or subtitle becomes an empty string, so the view state never
        // carries nulls.
        return MiniplayerViewState(
            image = playable.imageUrl.orEmpty(),
            title = playable.title.orEmpty(),
            subtitle = playable.subtitle.orEmpty(),
            progress = progress,
            isPlaying = isPlaying(playbackState),
            isLoading = isLoading(playbackState)
        )
    }

    /**
     * Only Content.Playing counts as playing, while Buffering and Seeking surface through
     * isLoading, so the two flags are never both true; listing every case without else makes any
     * new playback state fail to compile here.
     */
    private fun isPlaying(playbackState: AmaliaAudioPlayerPlaybackState): Boolean = when (playbackState) {
        is AmaliaAudioPlayerPlaybackState.Content.Playing -> true
        is AmaliaAudioPlayerPlaybackState.Content.Paused,
        is AmaliaAudioPlayerPlaybackState.Content.Buffering,
        is AmaliaAudioPlayerPlaybackState.Content.Seeking,
        is AmaliaAudioPlayerPlaybackState.Content.Completed,
        is AmaliaAudioPlayerPlaybackState.Content.Error,
        is AmaliaAudioPlayerPlaybackState.Inactive,
        -> false
    }

    /**
     * True only for Seeking and Buffering.
     */
    private fun isLoading(playbackState: AmaliaAudioPlayerPlaybackState): Boolean = when (playbackState) {
        is AmaliaAudioPlayerPlaybackState.Content.Seeking,
        is AmaliaAudioPlayerPlaybackState.Content.Buffering,
        -> true
        is AmaliaAudioPlayerPlaybackState.Content.Playing,
        is AmaliaAudioPlayerPlaybackState.Content.Paused,
        is AmaliaAudioPlayerPlaybackState.Content.Completed,
        is AmaliaAudioPlayerPlaybackState.Content.Error,
        is AmaliaAudioPlayerPlaybackState.Inactive,
        -> false
    }
}
