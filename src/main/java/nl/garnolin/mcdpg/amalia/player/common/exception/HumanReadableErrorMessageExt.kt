/*
 * Picks a string key from the exception's class and resolves that key, and the retry label,
 * through the given StringProvider.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioGeoException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoGeoException
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage

/**
 * The message shown to the user for this exception, with its error code.
 */
internal fun AmaliaException.toHumanReadable(stringProvider: StringProvider): HumanReadableErrorMessage {
    // Classes not listed here fall through to the Generic text. For example,
    // AmaliaVideoGenericExoException and AmaliaInvalidSourceException both show Generic, while a
    // stream that answered 404 shows VideoNotFound.
    val key: StringKey = when (this) {
        is AmaliaAudioGeoException, is AmaliaVideoGeoException -> StringKey.Common.Error.Geoblock
        is AmaliaAudioNetworkException -> StringKey.Common.Error.NetworkLong
        is AmaliaVideoHttpNotFoundExoException -> StringKey.Common.Error.VideoNotFound
        is AmaliaAudioExoException, is AmaliaAudioApiException -> StringKey.Common.Error.AudioEpisodePlayback
        else -> StringKey.Common.Error.Generic
    }
    // The error code is copied from the exception unchanged, and the button text is always the
    // retry label, whatever the cause.
    return HumanReadableErrorMessage(
        cause = this,
        errorCode = errorCode,
        message = stringProvider(key),
        buttonText = stringProvider(StringKey.Common.Label.Retry),
    )
}
