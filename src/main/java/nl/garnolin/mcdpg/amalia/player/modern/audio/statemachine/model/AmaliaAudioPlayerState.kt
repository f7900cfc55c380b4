/*
 * Immutable snapshot of one audio player: which media it plays, its volume and speed settings, and
 * where playback stands.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState

internal data class AmaliaAudioPlayerState(
    override val mediaId: String,
    val playerConfigState: AmaliaAudioPlayerConfigState,
    override val playbackState: AmaliaAudioPlayerPlaybackState,
) : AmaliaPlayerState<AmaliaAudioPlayerPlaybackState>
