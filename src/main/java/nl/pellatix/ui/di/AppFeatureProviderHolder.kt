/*
 * Exposes the singleton AppFeatureProvider through a Hilt early entry point, so code holding only
 * a Context can fetch it outside ordinary injection.
 */
package nl.pellatix.ui.di

import android.content.Context
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent
import nl.pellatix.ui.AppFeatureProvider

@EarlyEntryPoint
@InstallIn(SingletonComponent::class)
interface AppFeatureProviderHolder {
    fun appFeatureProvider(): AppFeatureProvider

    companion object {
        /**
         * Resolves against the application context, so any Context passed in reaches the same
         * singleton component.
         */
        fun get(context: Context): AppFeatureProvider = EarlyEntryPoints.get(
            context.applicationContext,
            AppFeatureProviderHolder::class.java,
        ).appFeatureProvider()
    }
}
