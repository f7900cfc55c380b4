/*
 * Groups the video playback failures. Each subclass fixes a name and an error code, and the shared
 * init attaches the player's exception as the cause.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import androidx.media3.common.PlaybackException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException

/**
 * A playback failure of video content, reported by the player; the player's exception is the
 * cause.
 */
sealed class AmaliaVideoExoException(
    exceptionName: String,
    errorCode: Int,
    exception: PlaybackException,
) : AmaliaException(exceptionName, errorCode, true) {
    init {
        initCause(exception)
    }
}

/**
 * Covers any video playback failure that has no more specific class, under the general video
 * playback code.
 */
class AmaliaVideoGenericExoException(exception: PlaybackException) :
    AmaliaVideoExoException("AmaliaVideoGenericExoException", ERROR_CODE_VIDEO_PLAYBACK, exception)

/**
 * The video stream answered HTTP 404.
 */
class AmaliaVideoHttpNotFoundExoException(exception: PlaybackException) :
    AmaliaVideoExoException("AmaliaVideoHttpNotFoundExoException", ERROR_CODE_VIDEO_PLAYBACK_HTTP_NOT_FOUND, exception)
