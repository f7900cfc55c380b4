package nl.garnolin.mcdpg.amalia.persistence.cache

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.Flow

/**
 * A data store for managing Amalia cache preferences using [DataStore].
 *
 * This class provides a mechanism to read and edit preferences, typically used for storing small key-value pairs.
 *
 * @param applicationContext The application context, used to access the DataStore.
 */
internal class AmaliaCacheDataStore(private val applicationContext: Context) {

    /**
     * The delegate is declared inside the class, so each instance owns its own delegate for the
     * same file name; DataStore allows only one active instance per file, so this class should be
     * created once.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "MCDPGAmaliaPreferencesDataStore")

    /**
     * A flow of [Preferences] representing the current state of the data store.
     */
    val data: Flow<Preferences> = applicationContext.dataStore.data

    /**
     * Edits the preferences in the data store.
     *
     * @param transform A suspend function that takes the current [MutablePreferences] and allows
     * for modifications.
     * @return The updated [Preferences] after the transformation is applied.
     */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
        applicationContext.dataStore.edit(transform = transform)
}
