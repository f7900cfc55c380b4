/*
 * Builds a long toast for an error at the podcast auth gate. An AmaliaAudioNetworkException gets
 * the short network error string and any other throwable the generic one, both from the
 * StringProvider. The toast is returned unshown, so the caller must call show().
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import android.content.Context
import android.widget.Toast
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException

internal class PodcastAuthGateToastFactory(
    private val context: Context,
    private val stringProvider: StringProvider,
) {
    fun createFrom(e: Throwable): Toast {
        return when (e) {
            is AmaliaAudioNetworkException -> createToast(StringKey.Common.Error.NetworkShort)
            else -> createToast(StringKey.Common.Error.Generic)
        }
    }

    private fun createToast(
        stringKey: StringKey,
    ): Toast {
        return Toast.makeText(context, stringProvider.getString(stringKey), Toast.LENGTH_LONG)
    }
}
