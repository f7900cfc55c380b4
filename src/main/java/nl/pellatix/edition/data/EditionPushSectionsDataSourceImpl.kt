/*
 * Stores the push preference as a boolean under one key in UserPreferencesDataSource and exposes
 * it as a flow.
 */
package nl.pellatix.edition.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.pellatix.data.datasource.UserPreferencesDataSource

class EditionPushSectionsDataSourceImpl @Inject constructor(
    private val preferencesStorage: UserPreferencesDataSource
) : EditionPushSectionsDataSource {
    override suspend fun setPushPreference(preference: Boolean) =
        preferencesStorage.setBoolean(KEY, preference)

    override val pushPreferenceFlow: Flow<Boolean>
        get() =
            preferencesStorage.getBoolean(KEY).map { it ?: false }

    companion object {
        private const val KEY = "edition_push_key"
    }
}
