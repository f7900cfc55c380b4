/*
 * Wires the analytics stack into the app-wide graph, with AnalyticsDispatcher as the hub. The
 * dispatcher is built from the registry, the privacy wall integration, the Firebase tracker, the
 * user profile and tracking handlers, the ad page view id use case and the config provider, and
 * the temptation delegate is layered on top of it. The dispatcher, delegate, registry and privacy
 * wall integration are singletons. The tracker and the mutable event factory are unscoped and are
 * rebuilt for every injection.
 */
package nl.pellatix.edition.injection

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import nl.pellatix.common.AppFeature
import nl.pellatix.common.annotation.IsReleaseBuild
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.R
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.domain.analytics.AnalyticsProviderFactorySelectives
import nl.pellatix.edition.domain.analytics.AnalyticsRegistry
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegate
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationSource
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.EventFactoryImpl
import nl.pellatix.edition.domain.analytics.dispatcher.MutableEventFactory
import nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTracker
import nl.pellatix.edition.domain.analytics.dispatcher.manager.FirebaseAnalyticsTracker
import nl.pellatix.edition.domain.analytics.events.tracking.AnalyticsDispatcherImpl
import nl.pellatix.edition.foundation.coroutines.AppScope
import nl.pellatix.edition.integration.TrackingHandler
import nl.pellatix.edition.integration.UserProfileHandler
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.temptation.domain.TemptationAnalyticsDelegate
import nl.pellatix.edition.ui.marketingposition.analytics.TemptationAnalyticsDelegateImpl

@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsModule {

    companion object {

        /**
         * Wraps the singleton dispatcher, so temptation events go through the same dispatcher as
         * all other analytics.
         */
        @Provides
        @Singleton
        fun provideMarketingPositionsAnalyticsDelegate(
            analyticsDispatcher: AnalyticsDispatcher
        ): TemptationAnalyticsDelegate {
            return TemptationAnalyticsDelegateImpl(analyticsDispatcher)
        }

        @Provides
        @Singleton
        fun provideAnalyticsDispatcher(
            @ApplicationContext context: Context,
            analyticsRegistry: AnalyticsRegistry,
            privacyWallIntegration: PrivacyWallIntegration,
            analyticsStateRepository: AnalyticsStateRepository,
            analyticsTracker: AnalyticsTracker,
            userProfileHandler: UserProfileHandler,
            trackingHandler: TrackingHandler,
            getAdvertisementPageViewIdUseCase: GetAdvertisementPageViewIdUseCase,
            configProvider: ConfigProvider,
            @IsReleaseBuild isReleaseBuild: Boolean
        ): AnalyticsDispatcher {
            // The event factory is taken from AnalyticsStateRepository once, when this singleton
            // is built, and the dispatcher keeps that instance.
            val eventFactory = analyticsStateRepository.eventFactory()
            // The tracker is handed over under the firebaseAnalytics argument name, and
            // isReleaseBuild comes from the IsReleaseBuild qualifier.
            return AnalyticsDispatcherImpl(
                context = context,
                configProvider = configProvider,
                analyticsRegistry = analyticsRegistry,
                privacyWallIntegration = privacyWallIntegration,
                getAdvertisementPageViewIdUseCase = getAdvertisementPageViewIdUseCase,
                isReleaseBuild = isReleaseBuild,
                eventFactory = eventFactory,
                firebaseAnalytics = analyticsTracker,
                userProfileHandler = userProfileHandler,
                trackingHandler = trackingHandler,
            )
        }

        @Provides
        fun provideMutableEventFactory(
            appFeature: AppFeature,
            @ApplicationContext context: Context): MutableEventFactory {

            // appFeature.conditional decides which of the two labels becomes the app variant
            // passed to the event factory.
            val appVariant = appFeature.conditional("Live", "Edition")

            val resourceProvider = AndroidResourceProvider.getInstance(context)

            // Build type and brand are read from string resources on every call. They are then
            // passed by position in the order variant, build type, brand, so swapping two of them
            // would mislabel events without any compile error.
            val buildType = resourceProvider.getString(R.string.analytics_app_build_type)
            val appBrand = resourceProvider.getString(R.string.analytics_app_brand_name)
            return EventFactoryImpl(
                appVariant,
                buildType,
                appBrand,
            )
        }

        @Provides
        @Singleton
        fun provideAnalyticsRegistry(): AnalyticsRegistry {
            // One registry is shared app-wide, created with its provider factory selectives.
            return AnalyticsRegistry(
                providerFactories = AnalyticsProviderFactorySelectives(),
            )
        }


        @Provides
        @Singleton
        fun providePrivacyWallIntegration(@AppScope appScope: CoroutineScope,
                                          privacyWallIntegrationDelegate: PrivacyWallIntegrationDelegate): PrivacyWallIntegration {
            // The integration receives the application-wide coroutine scope, so its work is not
            // tied to any screen. The second constructor argument is passed as null.
            return PrivacyWallIntegrationSource(
                appScope,
                null,
                privacyWallIntegrationDelegate
            )
        }

        @Provides
        fun provideAnalyticsTracker(@ApplicationContext context: Context): AnalyticsTracker {
            // FirebaseAnalytics.getInstance returns one instance per process, so even though this
            // provider is unscoped, every tracker wraps the same Firebase object.
            val analytics = FirebaseAnalytics.getInstance(context)
            return FirebaseAnalyticsTracker(
                context = context,
                firebaseTracker = analytics
            )
        }
    }
}
