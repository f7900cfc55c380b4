/*
 * Holds the current audio player state for one playable and publishes each change to registered
 * listeners. Actions enter through onAction, the injected reducer computes the next state from the
 * playable, the current state and the action, and updateState stores it and notifies listeners.
 * dispose sends Release, after which the reducer ignores further actions and the listener list is
 * emptied.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import java.util.concurrent.CopyOnWriteArrayList

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Inactive.Released
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Inactive.Stopped
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Inactive.Unstarted
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateDefault
import nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.AmaliaPlayerStateMachine

internal class AmaliaAudioPlayerStateMachine(
    val playable: AmaliaAudioPlayable,
    private val stateReducer: AmaliaAudioPlayerStateReducer
) : AmaliaPlayerStateMachine {
    private val stateListeners = CopyOnWriteArrayList<AmaliaAudioPlayerStateListener>()
    /**
     * Starts from the default state built from the playable's mediaId; only updateState replaces
     * it.
     */
    var state = AmaliaAudioPlayerStateDefault.createState(playable.mediaId)
        private set

    fun onAction(action: AmaliaAudioPlayerStateAction) {
        updateState(stateReducer.reduce(playable, state, action))
    }

    fun addStateListener(listener: AmaliaAudioPlayerStateListener) {
        stateListeners.add(listener)
        // A new listener is told the current state right away, so it need not wait for the next
        // action; adding the same listener twice makes it notified twice.
        listener.onStateChange(state)
    }

    fun removeStateListener(listener: AmaliaAudioPlayerStateListener) {
        stateListeners.remove(listener)
    }

    override fun dispose() {
        onAction(AmaliaAudioPlayerStateAction.Release)
    }

    private fun updateState(newState: AmaliaAudioPlayerState) {
        state = newState

        // Listeners are notified after every action, even when the reducer returned the unchanged
        // state; the copy-on-write list lets a listener remove itself during this loop.
        stateListeners.forEach { it.onStateChange(newState) }

        when (newState.playbackState) {
            // A released state accepts no further actions, so listeners are dropped
            is Released -> stateListeners.clear()
            is Stopped, is Unstarted -> Unit // No-op
            is Content -> Unit // No-op
        }
    }
}
