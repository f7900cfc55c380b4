package nl.pellatix.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Data store `PreferencesDataStore` is a class responsible for managing data storage of application settings.
 * @param context The Android [Context] instance necessary for preferences processing.
 */
class PreferencesDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Every instance shares the one "user_preferences" store.
     */
    val dataStore: DataStore<Preferences> = context.dataStore

    companion object {
        /**
         * preferencesDataStore allows only one DataStore per file name in a process, so the
         * delegate sits in the companion object and is created once.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")
    }
}
