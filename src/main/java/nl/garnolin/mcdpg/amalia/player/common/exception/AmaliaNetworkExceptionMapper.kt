/*
 * toAmaliaException checks the Throwable's type in a fixed order, and the first match decides the
 * result. toAudioAmaliaException only fixes the type to Audio.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInternalException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoApiException
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

/**
 * Turns a failure of a backend call into the Amalia exception of the content type: an HTTP error
 * becomes an API exception with its status code, no connection an audio network exception.
 */
class AmaliaNetworkExceptionMapper {

    enum class Type { Audio, Video }

    fun toAmaliaException(throwable: Throwable, type: Type): AmaliaException =
        when {
            // Exceptions that are already Amalia ones pass through unchanged, so mapping a result
            // a second time returns the same object.
            throwable is AmaliaException -> throwable
            throwable is AmaliaNetworkException.HttpError -> when (type) {
                Type.Audio -> AmaliaAudioApiException(throwable.errorCode)
                Type.Video -> AmaliaVideoApiException(throwable.errorCode)
            }
            // NetworkError is an object, so == is an identity check. The audio case must come
            // first, because the next branch turns a lost connection on video into an
            // AmaliaVideoApiException created without an error code.
            throwable == AmaliaNetworkException.NetworkError && type == Type.Audio -> AmaliaAudioNetworkException()
            throwable == AmaliaNetworkException.NetworkError -> AmaliaVideoApiException()
            // Any other Throwable that is not an Exception is first wrapped in a RuntimeException.
            throwable is Exception -> AmaliaInternalException(throwable)
            else -> AmaliaInternalException(RuntimeException(throwable))
        }

    fun toAudioAmaliaException(throwable: Throwable): AmaliaException = toAmaliaException(throwable, Type.Audio)
}
