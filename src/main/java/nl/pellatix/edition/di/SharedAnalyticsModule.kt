package nl.pellatix.edition.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker

/**
 * Hilt module that contains the most basic providers/bindings for the various analytics tools used
 * throughout the application.
 */
@Module
@InstallIn(SingletonComponent::class)
interface SharedAnalyticsModule {

    // region Simple Tools

    companion object {

        /**
         * Not scoped, so each injection point receives a new tracker built from the application
         * context.
         */
        @Provides
        fun provideUsabillaTracker(@ApplicationContext context: Context): UsabillaTracker {
            return UsabillaTracker(context)
        }
    }

    // endregion Simple Tools
}
