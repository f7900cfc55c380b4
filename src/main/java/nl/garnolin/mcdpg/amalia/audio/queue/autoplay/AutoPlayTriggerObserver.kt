/*
 * Advances playback when the current audio player completes: on a Completed state it disposes that
 * player, takes the next queue item and hands podcast items to the podcast handler. start()
 * follows the provider's current-player flow; each new player replaces the old one, whose state
 * job is cancelled and which is disposed first.
 */
package nl.garnolin.mcdpg.amalia.audio.queue.autoplay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.audio.queue.MCDPGAudioQueue
import nl.garnolin.mcdpg.amalia.audio.queue.model.AmaliaAudioQueueItem
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState

public class AutoPlayTriggerObserver internal constructor(
    private val currentAudioPlayerProvider: AmaliaCurrentAudioPlayerProvider,
    private val queue: MCDPGAudioQueue,
    private val podcastAutoPlayHandler: PodcastAutoPlayHandler,
    private val mainDispatcher: CoroutineDispatcher
) {
    private var activePlayer: AmaliaAudioPlayer? = null
    private var observePlayerStateJob: Job? = null
    private val coroutineScope = CoroutineScope(mainDispatcher)

    fun start() {
        coroutineScope.launch {
            currentAudioPlayerProvider.createCurrentPlayerFlow(coroutineScope).collect { player ->

                disposeActivePlayer()

                activePlayer = player
                // The inner launch is a child of the outer collector, so its state collection is
                // cancelled along with the scope; a null player starts a job that collects
                // nothing.
                observePlayerStateJob =
                    launch { player?.stateFlow?.collect { playerState -> onNewPlayerState(playerState) } }
            }
        }
    }

    private fun onNewPlayerState(playerState: AmaliaAudioPlayerState) {
        when (playerState.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content.Playing,
            is AmaliaAudioPlayerPlaybackState.Inactive,
            is AmaliaAudioPlayerPlaybackState.Content.Buffering,
            is AmaliaAudioPlayerPlaybackState.Content.Error,
            is AmaliaAudioPlayerPlaybackState.Content.Paused,
            is AmaliaAudioPlayerPlaybackState.Content.Seeking -> {
                /* no-op */
            }

            is AmaliaAudioPlayerPlaybackState.Content.Completed -> {
                autoPlayNext()
            }
        }
    }

    /**
     * Runs inside the state job that disposeActivePlayer cancels, but cancellation only acts at a
     * suspension point, so dequeue and play still run; an empty queue leaves no active player.
     */
    private fun autoPlayNext() {
        disposeActivePlayer()
        when (val item = queue.dequeue()) {
            null -> {}
            else -> play(item)
        }
    }

    private fun play(item: AmaliaAudioQueueItem) {
        when (item) {
            is AmaliaAudioQueueItem.Podcast -> coroutineScope.launch { podcastAutoPlayHandler.handle(item.podcastId) }
        }

    }

    private fun disposeActivePlayer() {
        // The state job is cancelled before the player is disposed, so states from that player are
        // no longer collected.
        observePlayerStateJob?.cancel("Player disposed")
        observePlayerStateJob = null
        activePlayer?.dispose()
        activePlayer = null
    }

}
