/*
 * Builds an Android Toast for a throwable by choosing a string key from the error and using its
 * text with the long duration. The caller must still call show on the returned Toast, because
 * makeText only creates it.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.error.toast

import android.content.Context
import android.widget.Toast

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.exception.AmaliaGamePublicationNotFoundException
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

/**
 * Factory to create Toast from throwables.
 */
internal class ErrorToastFactory(
    private val context: Context,
    private val stringProvider: StringProvider
) {

    /**
     * Creates [Toast] based on the given error [Throwable].
     */
    fun createFrom(e: Throwable): Toast {
        val stringKey = when {
            e is AmaliaGamePublicationNotFoundException -> StringKey.Destination.Game.NotFound
            // This branch uses == rather than is, so it depends on equality with the NetworkError
            // value, not on the type; any unequal throwable gets the generic message.
            e == AmaliaNetworkException.NetworkError -> StringKey.Common.Error.NetworkShort
            else -> StringKey.Common.Error.Generic
        }

        return createToast(stringKey)
    }

    private fun createToast(stringKey: StringKey): Toast {

        return Toast.makeText(context, stringProvider.getString(key = stringKey), Toast.LENGTH_LONG)
    }
}
