// Stand-in for the MaterialPreferences library (not served by any registry): settings kept in an
// androidx DataStore preferences file of the given name.
package com.michaelflisar.materialpreferences.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.michaelflisar.materialpreferences.core.initialisation.SettingSetup
import com.michaelflisar.materialpreferences.core.interfaces.Storage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DataStoreStorage(private val name: String) : Storage {

    private val dataStore: DataStore<Preferences> by lazy {
        val file = SettingSetup.context.preferencesDataStoreFile(name)
        // DataStore allows one instance per file in a process.
        synchronized(open) {
            open.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
        }
    }

    // The file is opened when the flow is collected, so a model may be created before SettingSetup.init.
    override fun <T> read(key: Preferences.Key<T>): Flow<T?> = flow { emitAll(dataStore.data.map { it[key] }) }

    override suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    private companion object {
        val open = mutableMapOf<String, DataStore<Preferences>>()
    }
}
