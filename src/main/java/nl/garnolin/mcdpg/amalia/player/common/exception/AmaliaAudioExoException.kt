/*
 * Wraps a PlaybackException from audio playback under the audio playback error code.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import androidx.media3.common.PlaybackException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException

/**
 * A playback failure of audio content, reported by the player; the player's exception is the
 * cause.
 */
class AmaliaAudioExoException(exception: PlaybackException) :
    AmaliaException("AmaliaAudioExoException", ERROR_CODE_AUDIO_PLAYBACK, true) {
    /**
     * initCause makes the player's exception reachable as the cause; it can be set only once per
     * throwable.
     */
    init {
        initCause(exception)
    }
}
