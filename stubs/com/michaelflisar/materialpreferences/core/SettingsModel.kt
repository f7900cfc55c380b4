// Stand-in for the MaterialPreferences library (not served by any registry): a group of settings
// kept in one [Storage].
package com.michaelflisar.materialpreferences.core

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.michaelflisar.materialpreferences.core.initialisation.SettingSetup
import com.michaelflisar.materialpreferences.core.interfaces.Storage
import com.michaelflisar.materialpreferences.core.interfaces.StorageSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

abstract class SettingsModel(private val storage: Storage) {

    protected fun intPref(default: Int, key: String): StorageSetting<Int> =
        Setting(intPreferencesKey(key), default, SettingSetup.DEFAULT, { it }, { it })

    protected fun boolPref(default: Boolean, key: String): StorageSetting<Boolean> =
        Setting(booleanPreferencesKey(key), default, SettingSetup.DEFAULT, { it }, { it })

    protected fun <T> anyPref(
        converter: SettingsConverter<T, String>,
        initialValue: T,
        key: String,
        setup: SettingSetup = SettingSetup.DEFAULT,
    ): StorageSetting<T> =
        Setting(stringPreferencesKey(key), initialValue, setup, converter::from, converter::to)

    private inner class Setting<T, S>(
        private val key: Preferences.Key<S>,
        private val default: T,
        private val setup: SettingSetup,
        private val fromStored: (S) -> T,
        private val toStored: (T) -> S,
    ) : StorageSetting<T> {
        @Volatile
        private var cached: Result<T>? = null

        override val flow: Flow<T>
            get() = storage.read(key).map { stored ->
                (stored?.let(fromStored) ?: default).also { if (setup.cache) cached = Result.success(it) }
            }

        override val value: T
            get() = cached?.getOrThrow() ?: runBlocking { flow.first() }

        override suspend fun update(value: T) {
            storage.write(key, toStored(value))
            if (setup.cache) cached = Result.success(value)
        }
    }
}
