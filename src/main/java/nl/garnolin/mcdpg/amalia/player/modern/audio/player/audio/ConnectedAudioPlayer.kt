/*
 * Drives one playable through the connected PlayableMediaController, and reports its state from
 * the AmaliaAudioPlayerStateMachine. Commands go straight to the controller, and only seek also
 * updates the state machine, and only when the controller reports success. Listeners are wrapped
 * so that each callback runs in a coroutine on the given dispatcher. The wrappers are kept so that
 * dispose can unhook exactly them and then cancel the scope.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller.PlayableMediaController
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachine
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction

/**
 * A player for one playable once the shared media controller is connected: commands go to the
 * controller, state comes from the playable's state machine in the service.
 */
internal class ConnectedAudioPlayer(
    private val playableMediaController: PlayableMediaController,
    private val stateMachine: AmaliaAudioPlayerStateMachine,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * Owned by this player and cancelled in dispose; after that, a listener added later is never
     * called, because launches on a cancelled scope do not run.
     */
    private val coroutineScope = CoroutineScope(dispatcher)
    /**
     * The state machine only knows the wrapper objects, not the caller's lambdas, so the wrappers
     * are kept here to remove them later.
     */
    private val stateListeners = mutableListOf<AmaliaAudioPlayerStateListener>()

    /**
     * The listener hears the current state at once and then every change, on the dispatcher.
     */
    fun addStateListener(onStateChange: (AmaliaAudioPlayerState) -> Unit) {
        val listener = object : AmaliaAudioPlayerStateListener {
            override fun onStateChange(state: AmaliaAudioPlayerState) {
                // The callback runs in a coroutine on the dispatcher, not on the thread the state
                // machine calls from.
                coroutineScope.launch { onStateChange(state) }
            }
        }
        stateListeners += listener
        stateMachine.addStateListener(listener)
    }

    fun play() {
        // The current state goes along with the command, so the controller can act on it.
        playableMediaController.play(stateMachine.state)
    }

    fun pause() {
        playableMediaController.pause()
    }

    fun stop() {
        playableMediaController.stop()
    }

    /**
     * The state shows the target position at once; the player confirms it when it has seeked.
     */
    fun seek(positionMillis: Long) {
        // When the controller does not perform the seek, the state stays as it was.
        if (playableMediaController.seekTo(positionMillis) == PlayableMediaController.ActionOutcome.SuccessfullyPerformed) {
            stateMachine.onAction(AmaliaAudioPlayerStateAction.Seek(positionMillis))
        }
    }

    fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        playableMediaController.setPlaybackSpeed(speed)
    }

    /**
     * Stops listening; playback itself goes on, since other players may show the same playable.
     */
    fun dispose() {
        // Only the wrappers added through this player are removed; other listeners on the same
        // state machine stay.
        stateListeners.forEach(stateMachine::removeStateListener)
        stateListeners.clear()
        coroutineScope.cancel("Connected player disposed")
    }
}
