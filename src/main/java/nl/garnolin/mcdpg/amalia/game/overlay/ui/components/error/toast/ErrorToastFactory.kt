/*
 * Builds a long Android toast for a throwable. The throwable is mapped to a string key, and the
 * text is resolved through the string provider. Game-not-found and genre-not-found errors map to
 * the not-found message, a network error maps to a short network message, and anything else maps
 * to the generic one.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.toast

import android.content.Context
import android.widget.Toast
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.game.data.domain.model.exception.AmaliaGameNotFoundException
import nl.garnolin.mcdpg.amalia.game.data.domain.model.exception.AmaliaGenreNotFoundException
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

public class ErrorToastFactory internal constructor(
    private val context: Context,
    private val stringProvider: StringProvider
) {
    public fun createFrom(e: Throwable): Toast {
        val stringKey = when {
            e is AmaliaGameNotFoundException || e is AmaliaGenreNotFoundException -> StringKey.Media.Game.Error.NotFound
            // This uses equality, not a type check, so only a throwable equal to NetworkError
            // matches, and other network exceptions get the generic text.
            e == AmaliaNetworkException.NetworkError -> StringKey.Common.Error.NetworkShort
            else -> StringKey.Common.Error.Generic
        }
        return createToast(stringKey)
    }

    /**
     * The toast is only created here; the caller must call show on it.
     */
    private fun createToast(stringKey: StringKey): Toast {
        return Toast.makeText(context, stringProvider.getString(stringKey), Toast.LENGTH_LONG)
    }
}
