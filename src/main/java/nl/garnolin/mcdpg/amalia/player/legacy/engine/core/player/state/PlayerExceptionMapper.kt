/*
 * Translates Media3 playback failures into the player's AmaliaException types. The choice depends
 * on the failure's HTTP status or network cause and on whether the current media source is audio
 * or video. mapToAmaliaException is the entry point, and only an ExoPlaybackException takes the
 * detailed path. That path checks for a geo-blocking status first and then hands off to the audio
 * or the video mapper. A null source is treated like video in both the geo and the non-geo case.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.ExoPlaybackException

import java.net.UnknownHostException

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioGeoException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInternalException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoGeoException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaAudioExoException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaVideoExoException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaVideoGenericExoException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaVideoHttpNotFoundExoException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

class PlayerExceptionMapper {

    fun mapToAmaliaException(
        exception: PlaybackException,
        source: AmaliaMediaSource?
    ): AmaliaException {
        // Any other PlaybackException subtype is wrapped as an internal error without its cause
        // being examined.
        return when (exception) {
            is ExoPlaybackException -> toAmaliaException(exception, source)
            else -> AmaliaInternalException(exception)
        }
    }

    private fun toAmaliaException(
        exception: ExoPlaybackException,
        source: AmaliaMediaSource?
    ): AmaliaException {
        // The geo check takes priority over the media type. For example, an audio stream answering
        // 403 yields AmaliaAudioGeoException, not an audio Exo exception.
        return if (isGeoException(exception)) {
            when (source) {
                is AudioAmaliaMediaSource -> AmaliaAudioGeoException()
                is VideoAmaliaMediaSource -> AmaliaVideoGeoException()
                null -> AmaliaVideoGeoException()
            }
        } else {
            when (source) {
                is AudioAmaliaMediaSource -> toAmaliaAudioExoException(exception)
                is VideoAmaliaMediaSource -> toAmaliaVideoExoException(exception)
                null -> AmaliaVideoGenericExoException(exception)
            }
        }
    }

    private fun isGeoException(exception: ExoPlaybackException): Boolean {
        // Only the direct cause is inspected, and only response codes 403 and 451 count as geo
        // blocking. A status code nested deeper in the cause chain is not recognised here.
        return when (val cause = exception.cause) {
            is InvalidResponseCodeException -> cause.responseCode == 403 || cause.responseCode == 451
            else -> false
        }
    }

    // region Video

    private fun toAmaliaVideoExoException(exception: PlaybackException): AmaliaVideoExoException {
        // Example: a direct cause with response code 404 gives the not-found exception, while 500
        // falls back to the generic video exception.
        return toVideoNotFoundException(exception)
            ?: AmaliaVideoGenericExoException(exception)
    }

    private fun toVideoNotFoundException(exception: PlaybackException): AmaliaVideoHttpNotFoundExoException? {
        return when (val cause = exception.cause) {
            is InvalidResponseCodeException -> {
                when (cause.responseCode) {
                    404 -> AmaliaVideoHttpNotFoundExoException(exception)
                    else -> null
                }
            }
            else -> null
        }
    }

    // endregion

    // region Audio

    private fun toAmaliaAudioExoException(exception: ExoPlaybackException): AmaliaException {
        // A DNS lookup failure anywhere in the cause chain is reported as a network problem
        // instead of a player failure.
        return if (isCausedByUnknownHostException(exception)) {
            AmaliaAudioNetworkException()
        } else {
            AmaliaAudioExoException(exception)
        }
    }

    @Suppress("LoopWithTooManyJumpStatements")
    private fun isCausedByUnknownHostException(throwable: Throwable?): Boolean {
        var currentThrowable: Throwable? = throwable
        // The walk starts at the exception itself and follows the cause chain. For an
        // ExoPlaybackException caused by an IOException caused by an UnknownHostException, it
        // returns true after two steps. Reaching a null cause returns false.
        while (currentThrowable !is UnknownHostException) {
            currentThrowable = currentThrowable?.cause ?: return false
        }
        return true
    }

    // endregion
}
