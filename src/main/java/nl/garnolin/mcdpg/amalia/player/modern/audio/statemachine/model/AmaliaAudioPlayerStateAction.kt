/*
 * Closed set of inputs the audio state machine reacts to: progress and state reports from the
 * player, playback errors, and commands to seek, change volume or speed, pause, stop or release.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import androidx.media3.common.PlaybackException
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

internal sealed interface AmaliaAudioPlayerStateAction {
    /**
     * Periodic progress report; buffering is given as a fraction rather than a position.
     */
    data class Progress(
        val position: Long,
        val duration: Long,
        val bufferedFraction: Float,
        val isLive: Boolean,
    ) : AmaliaAudioPlayerStateAction

    /**
     * Carries the player's raw Int state code together with whether playback is active.
     */
    data class PlayerStateChange(
        val state: Int,
        val isPlaying: Boolean,
    ) : AmaliaAudioPlayerStateAction

    data class Error(
        val exception: PlaybackException,
    ) : AmaliaAudioPlayerStateAction

    data class Seek(
        val position: Long,
    ) : AmaliaAudioPlayerStateAction

    data class SetVolume(
        val volume: AmaliaPlayerVolume,
    ) : AmaliaAudioPlayerStateAction

    data class SetPlaybackSpeed(
        val speed: AmaliaPlayerSpeed,
    ) : AmaliaAudioPlayerStateAction

    /**
     * Commands without data are singletons, so every use refers to the same instance.
     */
    object Pause : AmaliaAudioPlayerStateAction
    object Stop : AmaliaAudioPlayerStateAction
    object Release : AmaliaAudioPlayerStateAction
}
