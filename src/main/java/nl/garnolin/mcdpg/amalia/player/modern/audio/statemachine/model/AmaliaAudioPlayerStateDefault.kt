/*
 * Builds the starting state for a new media item, with full volume, normal speed and an unstarted,
 * inactive playback state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

internal object AmaliaAudioPlayerStateDefault {
    // Full volume, normal speed, no analytics
    private val playerConfigState: AmaliaAudioPlayerConfigState =
        AmaliaAudioPlayerConfigState(
            volume = AmaliaPlayerVolume(1.0f),
            speed = AmaliaPlayerSpeed(1.0f),
        )

    /**
     * Created once and reused by every state this object builds.
     */
    private val playbackState: AmaliaAudioPlayerPlaybackState.Inactive.Unstarted =
        AmaliaAudioPlayerPlaybackState.Inactive.Unstarted()

    /**
     * Only mediaId differs between calls; each result holds the same config and playback state
     * objects.
     */
    fun createState(mediaId: String): AmaliaAudioPlayerState =
        AmaliaAudioPlayerState(
            mediaId = mediaId,
            playerConfigState = playerConfigState,
            playbackState = playbackState,
        )
}
