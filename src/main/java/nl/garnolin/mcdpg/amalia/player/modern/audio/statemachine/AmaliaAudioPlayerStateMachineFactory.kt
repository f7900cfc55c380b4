/*
 * Builds state machines for playables, giving each one the same reducer instance passed to this
 * factory.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

internal class AmaliaAudioPlayerStateMachineFactory(
    private val stateReducer: AmaliaAudioPlayerStateReducer
) {
    fun create(playable: AmaliaAudioPlayable): AmaliaAudioPlayerStateMachine =
        AmaliaAudioPlayerStateMachine(playable, stateReducer)
}
