/*
 * Gives subclasses a Player.Listener that writes one log line per handled event through the
 * platform log helper. Overriding shouldLog switches all lines off at once. A subclass that
 * overrides a callback must call super to keep its line.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.common

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * A [Player.Listener] that logs the player events it receives, unless [shouldLog] says otherwise.
 */
public abstract class AmaliaLoggingMedia3PlayerListener : Player.Listener {

    /**
     * Asked on every event, so a subclass can switch logging on or off at runtime.
     */
    public open fun shouldLog(): Boolean = true

    private fun logEvent(message: String) {
        if (shouldLog()) log(message)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        logEvent("onIsPlayingChanged: $isPlaying")
    }

    /**
     * Logs the integer state as it is, not a name.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        logEvent("onPlaybackStateChanged: $playbackState")
    }

    /**
     * Only the error code name is logged, not the message or the stack.
     */
    override fun onPlayerError(error: PlaybackException) {
        logEvent("onPlayerError: ${error.errorCodeName}")
    }

    override fun onVolumeChanged(volume: Float) {
        logEvent("onVolumeChanged: $volume")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        logEvent("onPlaybackParametersChanged: ${playbackParameters.speed}")
    }

    /**
     * A null item logs as null; the reason is the raw integer.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        logEvent("onMediaItemTransition: ${mediaItem?.mediaId} ($reason)")
    }
}
