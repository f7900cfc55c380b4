/*
 * Pairs an audio playable with the player state it was last reported in, as one value the
 * miniplayer publishes.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.model

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState

internal data class ActivePlayableState(
    val playable: AmaliaAudioPlayable,
    val state: AmaliaAudioPlayerState,
)
