// Stand-in for the MaterialPreferences library (not served by any registry): the library's setup
// (the application context) and the options of one setting.
package com.michaelflisar.materialpreferences.core.initialisation

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

class SettingSetup private constructor(val cache: Boolean) {
    companion object {
        /** The setting keeps its last value in memory. */
        val ENABLE_CACHING = SettingSetup(cache = true)
        internal val DEFAULT = SettingSetup(cache = false)

        /** Null until init; a setting read earlier waits for it. */
        internal val context = MutableStateFlow<Context?>(null)

        /** Called once at application start. */
        fun init(context: Context) {
            this.context.value = context.applicationContext
        }
    }
}
