/*
 * Keeps one edition id in shared preferences under a single key. Reading returns an empty string
 * when nothing is stored.
 */
package nl.pellatix.edition.repositories.edition

import android.content.SharedPreferences
import androidx.core.content.edit

private const val PREF_EDITION_IDENTIFIER_OF_LAST_NEWEST_EDITION_OPENED_OR_ALERTED =
    "PREF_EDITION_IDENTIFIER_OF_LAST_NEWEST_EDITION_OPENED_OR_ALERTED"

/**
 * Remembers the id of the last newest edition that was opened, stored in shared preferences.
 */
class EotLastOpenedRepositoryImpl(
    private val prefs: SharedPreferences,
) : EotLastOpenedRepository {
    override fun storeLatestOpenedEditionId(editionId: String) {
        // Skipping an id that is already saved avoids a needless preferences write.
        if (prefs.getString(PREF_EDITION_IDENTIFIER_OF_LAST_NEWEST_EDITION_OPENED_OR_ALERTED, null) == editionId) return
        prefs.edit {
            putString(PREF_EDITION_IDENTIFIER_OF_LAST_NEWEST_EDITION_OPENED_OR_ALERTED, editionId)
        }
    }

    override fun getLastOpenedEditionId(): String {
        return prefs.getString(PREF_EDITION_IDENTIFIER_OF_LAST_NEWEST_EDITION_OPENED_OR_ALERTED, null).orEmpty()
    }
}
