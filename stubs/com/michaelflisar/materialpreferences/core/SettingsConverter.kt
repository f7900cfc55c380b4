// Stand-in for the MaterialPreferences library (not served by any registry): turns a setting into
// the type it is stored as, and back.
package com.michaelflisar.materialpreferences.core

interface SettingsConverter<T, S> {
    fun from(data: S): T
    fun to(data: T): S
}
