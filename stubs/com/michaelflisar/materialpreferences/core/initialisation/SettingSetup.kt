// Stand-in for the MaterialPreferences library (not served by any registry): the library's setup
// (the application context) and the options of one setting.
package com.michaelflisar.materialpreferences.core.initialisation

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

class SettingSetup private constructor(val cache: Boolean) {
    companion object {
        /** The setting keeps its last value in memory. */
        val ENABLE_CACHING = SettingSetup(cache = true)
        internal val DEFAULT = SettingSetup(cache = false)

        /** The application context; a setting read before init waits for it. */
        @Volatile
        internal var context = CompletableDeferred<Context>()
            private set

        /** Called once at application start (again for each application a test creates). */
        fun init(context: Context) {
            if (!this.context.complete(context.applicationContext)) this.context = CompletableDeferred(context.applicationContext)
        }
    }
}
