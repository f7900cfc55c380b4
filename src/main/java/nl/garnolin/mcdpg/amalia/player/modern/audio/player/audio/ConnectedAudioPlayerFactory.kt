/*
 * Builds a ConnectedAudioPlayer for one playable from three parts: a controller bound to the
 * shared MediaController, the state machine the pool hands back for that playable, and the
 * dispatcher given at construction.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import androidx.media3.session.MediaController
import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller.PlayableMediaControllerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool

internal class ConnectedAudioPlayerFactory(
    private val playableMediaControllerFactory: PlayableMediaControllerFactory,
    private val dispatcher: CoroutineDispatcher,
    private val stateMachinePool: AmaliaAudioPlayerStateMachinePool,
) {
    /**
     * Each call makes a new player and controller. The state machine is whatever the pool returns
     * for this playable, so repeated calls can get the same one back.
     */
    fun create(playable: AmaliaAudioPlayable, sharedMediaController: MediaController): ConnectedAudioPlayer =
        ConnectedAudioPlayer(
            playableMediaController = playableMediaControllerFactory.create(playable, sharedMediaController),
            stateMachine = stateMachinePool.getOrCreateStateMachine(playable),
            dispatcher = dispatcher,
        )
}
