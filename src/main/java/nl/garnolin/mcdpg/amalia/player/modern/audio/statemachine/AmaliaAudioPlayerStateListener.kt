/*
 * Defines the listener type that receives audio player states, narrowing the generic player state
 * listener to AmaliaAudioPlayerState.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.listener.AmaliaPlayerStateListener

internal interface AmaliaAudioPlayerStateListener :
    AmaliaPlayerStateListener<AmaliaAudioPlayerState> {
    override fun onStateChange(state: AmaliaAudioPlayerState)
}
