/*
 * Builds an ApiHostRepo backed by the private "HostSharedPrefs" preferences file, so every
 * instance shares the same stored values.
 */
package nl.pellatix.edition.util

import android.content.Context
import nl.pellatix.network.httpnetwork.ApiHostRepo
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs

@Deprecated("")
fun ApiHostRepo.Companion.create(context: Context): ApiHostRepo =
    ApiHostRepoSharedPrefs(
        context.getSharedPreferences(
            "HostSharedPrefs",
            Context.MODE_PRIVATE
        )
    )
