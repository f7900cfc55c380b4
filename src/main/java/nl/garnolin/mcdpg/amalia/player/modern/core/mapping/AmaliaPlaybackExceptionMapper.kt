/*
 * Turns a media3 playback error into the app's own exception, chosen by the error's cause and by
 * whether audio or video is playing. Only ExoPlaybackException gets detailed mapping, and any
 * other error becomes an internal exception. HTTP 403 or 451 maps to a geo exception first. After
 * that, audio errors are split by an UnknownHostException in the cause chain, and video errors by
 * an HTTP 404.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.mapping

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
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
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

public class AmaliaPlaybackExceptionMapper public constructor() {
    public fun mapToAmaliaException(
        exception: PlaybackException,
        type: PlaybackType?,
    ): AmaliaException =
        when (exception) {
            is ExoPlaybackException -> toAmaliaException(exception, type)
            // Possible ugly fallback
            else -> AmaliaInternalException(exception)
        }

    private fun toAmaliaException(
        exception: ExoPlaybackException,
        type: PlaybackType?,
    ): AmaliaException {
        // The geo check runs before the per-type mapping, so a 403 or 451 never reaches the
        // generic audio or video exceptions.
        if (exception.isGeoException()) {
            return when (type) {
                is PlaybackType.Audio -> AmaliaAudioGeoException()
                is PlaybackType.Video -> AmaliaVideoGeoException()
                // With no playback type, both branches fall back to the video variants.
                null -> AmaliaVideoGeoException()
            }
        }
        return when (type) {
            is PlaybackType.Audio -> exception.toAmaliaAudioExoException()
            is PlaybackType.Video -> exception.toAmaliaVideoExoException()
            null -> AmaliaVideoGenericExoException(exception)
        }
    }

    private fun ExoPlaybackException.isGeoException(): Boolean =
        when (val cause = this.cause) {
            is HttpDataSource.InvalidResponseCodeException -> cause.responseCode in listOf(403, 451)
            else -> false
        }

    private fun PlaybackException.toAmaliaVideoExoException(): AmaliaVideoExoException =
        toVideoNotFoundException() ?: AmaliaVideoGenericExoException(this)

    private fun PlaybackException.toVideoNotFoundException(): AmaliaVideoHttpNotFoundExoException? =
        when (val cause = this.cause) {
            is HttpDataSource.InvalidResponseCodeException -> {
                // Any other HTTP status returns null, so the caller falls back to the generic
                // video exception.
                if (cause.responseCode == 404) AmaliaVideoHttpNotFoundExoException(this) else null
            }

            else -> null
        }

    private fun ExoPlaybackException.toAmaliaAudioExoException(): AmaliaException =
        if (isCausedByUnknownHostException()) AmaliaAudioNetworkException() else
            AmaliaAudioExoException(this)

    private fun Throwable?.isCausedByUnknownHostException(): Boolean {
        // Walks the cause chain recursively, and reaching null ends the walk with false; for
        // example, an exception whose cause's cause is an UnknownHostException yields true.
        return if (this is UnknownHostException) true else this?.cause?.isCausedByUnknownHostException() ?: false
    }
}
