/*
 * Exposes one module-setup entry point that takes the application context. Each read of instance
 * creates a new factory-built implementation.
 */
package nl.pellatix.edition.di

import android.content.Context

interface ModuleDependencyInjection {

    fun setupModules(applicationContext: Context)

    companion object {

        /**
         * A new instance of [ModuleDependencyInjection]
         *
         * @see ModuleDependencyInjectionClassFactory
         */
        val instance: ModuleDependencyInjection
            get() = ModuleDependencyInjectionClassFactory()
    }
}
