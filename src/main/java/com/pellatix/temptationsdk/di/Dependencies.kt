/*
 * Creates the three module singletons and stores each in the lateinit instance field of its
 * interface, which must happen before any of those fields is read. The test variant sends both
 * scopes through one scope.
 */
package com.pellatix.temptationsdk.di

import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class Dependencies {

    companion object {
        internal fun installDependencies(
            temptationInitBundle: TemptationInitBundle,
            isTesting: Boolean = false,
            scopeUI: CoroutineScope = CoroutineScope(Dispatchers.Main + Job()),
            scopeIO: CoroutineContext = Dispatchers.IO
        ) {
            // This is installed first because the network module below reads its scopeIO through
            // TemptationDependencies.instance. isTesting is not passed here, so this module's
            // scopeIO returns the given scopeIO argument.
            TemptationDependencies.instance = TemptationModule.getInstance(
                TemptationModule.Args(
                    temptationInitBundle,
                    scopeUI = scopeUI,
                    scopeIO = scopeIO
                )
            )

            NetworkDependencies.instance = NetworkModule.getInstance(
                NetworkModule.Args(
                    temptationInitBundle,
                    isTesting,
                    scopeIO = TemptationDependencies.instance.scopeIO
                )
            )

            ViewEngineDependencies.instance = ViewEngineModule.getInstance(
                ViewEngineModule.Args(temptationInitBundle, isTesting)
            )
        }

        /**
         * With the defaults, scopeUI is the test scope and scopeIO is its context, so work on
         * either runs on Dispatchers.Main under the same Job.
         */
        internal fun installTestDependencies(
            temptationInitBundle: TemptationInitBundle = TemptationInitBundle(null, "", ""),
            isTesting: Boolean = true,
            testCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
        ) {
            installDependencies(
                temptationInitBundle,
                isTesting,
                scopeUI = testCoroutineScope,
                scopeIO = testCoroutineScope.coroutineContext
            )
        }

        /**
         * This clears only the holders; the three lateinit instance fields keep their old modules
         * until installDependencies runs again.
         */
        internal fun cleanDependencies() {
            TemptationModule.cleanInstance()
            NetworkModule.cleanInstance()
            ViewEngineModule.cleanInstance()
        }
    }
}
