/*
 * Wraps the app's preferences DataStore as string and boolean reads and writes by key name.
 * Getters map the store's snapshot stream to one key's value; setters edit the same store, so
 * active getter flows emit again after each write.
 */
package nl.pellatix.local.preferences.datasource

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import nl.pellatix.data.datasource.UserPreferencesDataSource
import nl.pellatix.local.PreferencesDataStore

class UserPreferencesDataSourceImpl @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) : UserPreferencesDataSource {

    /**
     * Emits null while the key is absent, and emits again on any change to the store, even a
     * change to another key.
     */
    override fun getString(key: String): Flow<String?> {
        val preferenceKey = stringPreferencesKey(key)
        // catch sits before map, so it handles only errors from reading the store; nothing is
        // logged unless a Tolbaaken logger is set.
        return preferencesDataStore.dataStore.data
            .catch { error ->
                // Read failures are logged and end the flow without a value
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(logger, null, error.message, error, TolbaakenLogLevel.Warn)
                }
            }
            .map { preferences -> preferences[preferenceKey] }

    }

    /**
     * A missing key yields null, not false.
     */
    override fun getBoolean(key: String): Flow<Boolean?> {
        val preferenceKey = booleanPreferencesKey(key)
        return preferencesDataStore.dataStore.data
            .catch { error ->
                // Read failures are logged and end the flow without a value
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(logger, null, error.message, error, TolbaakenLogLevel.Warn)
                }
            }
            .map { preferences -> preferences[preferenceKey] }
    }

    /**
     * edit applies the change as one write and suspends until it is stored, replacing any earlier
     * value for the key.
     */
    override suspend fun setString(key: String, value: String) {
        preferencesDataStore.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    override suspend fun setBoolean(key: String, value: Boolean) {
        preferencesDataStore.dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(key)] = value
        }
    }
}
