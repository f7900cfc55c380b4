// Stand-in for the MaterialPreferences library (not served by any registry): where settings are kept.
package com.michaelflisar.materialpreferences.core.interfaces

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface Storage {
    /** The stored value of [key], null while nothing is stored. */
    fun <T> read(key: Preferences.Key<T>): Flow<T?>

    suspend fun <T> write(key: Preferences.Key<T>, value: T)
}
