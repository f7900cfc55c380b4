// Stand-in for the MaterialPreferences library (not served by any registry): one stored setting.
package com.michaelflisar.materialpreferences.core.interfaces

import kotlinx.coroutines.flow.Flow

interface StorageSetting<T> {
    /** The current value, read synchronously. */
    val value: T

    /** The value now and after every change. */
    val flow: Flow<T>

    suspend fun update(value: T)
}
