/*
 * Declares an early entry point into the singleton component, through which code outside injection
 * fetches routing, analytics, startup, config and content dependencies. As an EarlyEntryPoint it
 * can be used before the application's own injection has run. Callers go through getInstance,
 * which passes the entry point to a lambda that returns just the dependency needed.
 */
package nl.pellatix.edition.injection

import android.content.Context
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent
import nl.pellatix.edition.advertisement.domain.usecase.InitializeAdvertisementConfigUseCase
import nl.pellatix.edition.application.startup.OnUiStartProcessLifecycleObserver
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase
import nl.pellatix.edition.entertainment.AmaliaConfiguration
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository
import nl.pellatix.edition.repositories.cnv.CnvPageRepository

/**
 * Early entry point giving access to app-wide dependencies from code that Hilt cannot inject directly,
 * resolved through the application context.
 */
@InstallIn(SingletonComponent::class)
@EarlyEntryPoint
interface HiltInjections {
    fun amaliaConfiguration(): AmaliaConfiguration

    fun cnvPageRepository(): CnvPageRepository

    fun router(): Router

    fun pushNotificationTrackerHelper(): PushNotificationTrackerHelper
    /**
     * Returns the same singleton dispatcher that AnalyticsModule provides to injected classes, so
     * events sent from either side share one dispatcher.
     */
    fun analyticsDispatcher(): AnalyticsDispatcher

    /**
     * Also a singleton from AnalyticsModule, so any consent state it holds is shared with injected
     * code.
     */
    fun privacyWallIntegration(): PrivacyWallIntegration

    fun onUiStartProcessLifecycleObserver(): OnUiStartProcessLifecycleObserver
    fun getDarkModePreferenceUseCase(): GetDarkModePreferenceUseCase
    fun initializeAdvertisementConfigUseCase(): InitializeAdvertisementConfigUseCase
    fun firebaseRemoteConfigRepository(): FirebaseRemoteConfigRepository
    fun deeplinkDestinationConverter(): DeeplinkDestinationConverter
    fun tabletEditionContentRepository(): TabletEditionContentRepository

    companion object {
        fun <T> getInstance(context: Context, block: (HiltInjections) -> T): T {
            // EarlyEntryPoints.get must be given the application, so any Context passed in, such
            // as an Activity or Service, is converted first.
            val appContext = context.applicationContext
            val hiltEntry = EarlyEntryPoints.get(appContext, HiltInjections::class.java)
            // The block gets the entry point, so callers pick one dependency, e.g.
            // getInstance(ctx) { it.router() }.
            return block(hiltEntry)
        }
    }
}
