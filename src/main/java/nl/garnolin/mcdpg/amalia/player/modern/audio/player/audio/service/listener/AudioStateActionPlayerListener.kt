/*
 * Turns Media3 player callbacks into AmaliaAudioPlayerStateAction values and hands each one to
 * onAction. Changes to isPlaying and to playback state both become a PlayerStateChange. Each one
 * pairs the value the callback gives with the other value read live from player, so every such
 * action carries both. Errors, volume and speed are each wrapped in their own action type.
 * shouldLog returns false for this listener.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.listener

import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.core.common.AmaliaLoggingMedia3PlayerListener

/**
 * A [Player.Listener] that passes events, such as [Player.Listener.onIsPlayingChanged], on to [onAction]
 * by converting them to an [AmaliaAudioPlayerStateAction].
 */
internal class AudioStateActionPlayerListener(
    private val player: Player,
    private val onAction: (AmaliaAudioPlayerStateAction) -> Unit,
) : AmaliaLoggingMedia3PlayerListener() {

    override fun shouldLog(): Boolean {
        return false
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The callback only supplies isPlaying, so the state is read from player at call time. For
        // example, isPlaying false during STATE_BUFFERING yields
        // PlayerStateChange(STATE_BUFFERING, false).
        onAction.invoke(AmaliaAudioPlayerStateAction.PlayerStateChange(player.playbackState, isPlaying))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // This mirrors onIsPlayingChanged: the state comes from the callback and isPlaying is read
        // from player.
        onAction.invoke(AmaliaAudioPlayerStateAction.PlayerStateChange(playbackState, player.isPlaying))
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        onAction.invoke(AmaliaAudioPlayerStateAction.Error(error))
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        // The raw Media3 volume, a float from 0 to 1, is wrapped as it is, with no scaling.
        onAction.invoke(AmaliaAudioPlayerStateAction.SetVolume(AmaliaPlayerVolume(volume)))
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
        // Only the speed is forwarded; the pitch in PlaybackParameters is dropped.
        onAction.invoke(AmaliaAudioPlayerStateAction.SetPlaybackSpeed(AmaliaPlayerSpeed(playbackParameters.speed)))
    }
}
