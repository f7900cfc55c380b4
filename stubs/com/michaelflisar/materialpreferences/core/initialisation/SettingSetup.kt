// Stand-in for the MaterialPreferences library (not served by any registry): the library's setup
// (the application context) and the options of one setting.
package com.michaelflisar.materialpreferences.core.initialisation

import android.content.Context

class SettingSetup private constructor(val cache: Boolean) {
    companion object {
        /** The setting keeps its last value in memory. */
        val ENABLE_CACHING = SettingSetup(cache = true)
        internal val DEFAULT = SettingSetup(cache = false)

        internal lateinit var context: Context
            private set

        /** Called once at application start, before any setting is read. */
        fun init(context: Context) {
            this.context = context.applicationContext
        }
    }
}
