/*
 * Follows whichever audio player the provider reports as current and republishes its playable and
 * state as one nullable flow for the miniplayer. Collection runs on a scope built from the given
 * dispatcher. Each new current player replaces and disposes the previous one and its observer job.
 * togglePlayPause and stop act on the stored player and do nothing while none is set.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.miniplayer.ui.model.ActivePlayableState
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState

internal class MiniplayerStateRepository(
    private val currentAudioPlayerHolder: AmaliaCurrentAudioPlayerProvider,
    private val ioDispatcher: CoroutineDispatcher,
) {

    private var activePlayer: AmaliaAudioPlayer? = null

    private var observePlayerStateJob: Job? = null

    /**
     * Not cleared when one non-null player replaces another, so the old player's state stays
     * visible until the new player's first state arrives.
     */
    private val activePlayableStateFlowMutable = MutableStateFlow<ActivePlayableState?>(null)
    val activePlayableStateFlow: StateFlow<ActivePlayableState?> = activePlayableStateFlowMutable.asStateFlow()

    private val coroutineScope = CoroutineScope(ioDispatcher)

    init {
        val currentPlayerFlow = currentAudioPlayerHolder.createCurrentPlayerFlow(coroutineScope)

        coroutineScope.launch {
            // Disposing before assigning keeps at most one player and one observer job alive; a
            // null emission clears the published state.
            currentPlayerFlow.collect { player ->
                disposeActivePlayer()

                activePlayer = player

                if (player == null) {
                    activePlayableStateFlowMutable.value = null
                } else {
                    observePlayerState(player)
                }
            }
        }
    }

    /**
     * Cancels the collector first, then disposes the player; nulling both makes togglePlayPause
     * and stop no-ops until the next player arrives.
     */
    private fun disposeActivePlayer() {
        observePlayerStateJob?.cancel("Player disposed")
        observePlayerStateJob = null

        activePlayer?.dispose()
        activePlayer = null
    }

    fun togglePlayPause() {
        val activePlayer = activePlayer ?: return

        // Completed or Paused starts playback and Playing pauses it; seeking, buffering, error and
        // inactive states ignore the toggle.
        when (activePlayer.state.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content.Completed,
            is AmaliaAudioPlayerPlaybackState.Content.Paused -> {
                activePlayer.play()
            }
            is AmaliaAudioPlayerPlaybackState.Content.Playing -> {
                activePlayer.pause()
            }
            is AmaliaAudioPlayerPlaybackState.Content.Seeking,
            is AmaliaAudioPlayerPlaybackState.Content.Buffering,
            is AmaliaAudioPlayerPlaybackState.Content.Error,
            is AmaliaAudioPlayerPlaybackState.Inactive -> {
                // no op
            }
        }
    }

    /**
     * Only stops the player; it stays stored and observed, and the published state is not cleared
     * here.
     */
    fun stop() {
        this.activePlayer?.stop()
    }

    private fun observePlayerState(player: AmaliaAudioPlayer) {
        // Cancelling any earlier job keeps two collectors from writing the flow at once.
        observePlayerStateJob?.cancel("observePlayerState invoked")

        observePlayerStateJob = coroutineScope.launch {
            // The playable is read at each emission and paired with that state.
            player.stateFlow.collect { playerState ->
                activePlayableStateFlowMutable.value = ActivePlayableState(
                    playable = player.playable,
                    state = playerState,
                )
            }
        }
    }
}
