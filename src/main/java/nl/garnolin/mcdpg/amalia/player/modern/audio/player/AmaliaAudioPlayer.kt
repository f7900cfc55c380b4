/*
 * Narrows the generic player contract to audio, so the playable, the current state and the state
 * stream are all typed to their audio forms and callers need no casts.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player

import kotlinx.coroutines.flow.Flow

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer

/**
 * Binds the generic player to the audio playable, playback-state and player-state types.
 */
internal interface AmaliaAudioPlayer : AmaliaPlayer<AmaliaAudioPlayable, AmaliaAudioPlayerPlaybackState, AmaliaAudioPlayerState> {

    override val playable: AmaliaAudioPlayable

    override val state: AmaliaAudioPlayerState

    override val stateFlow: Flow<AmaliaAudioPlayerState>
}
