/*
 * Assembles an AnalyticsDispatcher from ten dependencies: the application context, the analytics
 * registry, the privacy-wall integration, stored analytics state, the tracker, user-profile and
 * tracking handlers, the advertisement page-view id use case, the config provider and a flag for
 * tagging metrics. get() resolves every provider on each call and hands them all to the module's
 * Companion in one call, so this is the point where the analytics pieces from the other factories
 * come together. Nothing is cached here.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.domain.analytics.AnalyticsRegistry;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration;
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTracker;
import nl.pellatix.edition.integration.TrackingHandler;
import nl.pellatix.edition.integration.UserProfileHandler;
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_Companion_ProvideAnalyticsDispatcherFactory implements Factory<AnalyticsDispatcher> {
  /**
   * Provides the Context passed as applicationContext; this factory does not check whether it is
   * actually the application context.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalyticsRegistry> analyticsRegistryProvider;

  /**
   * Supplies the PrivacyWallIntegration that the module method receives under the parameter name
   * privacyController.
   */
  private final Provider<PrivacyWallIntegration> privacyControllerProvider;

  private final Provider<AnalyticsStateRepository> analyticsStateRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserProfileHandler> userProfileHandlerProvider;

  private final Provider<TrackingHandler> trackingHandlerProvider;

  private final Provider<GetAdvertisementPageViewIdUseCase> getAdvertisementPageViewIdUseCaseProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  /**
   * The flag is provided boxed, but the module method takes a primitive boolean.
   */
  private final Provider<Boolean> enableTaggingMetricsProvider;

  /**
   * Argument order must match the ten-parameter static method below, since get() forwards each
   * provider's value by position.
   */
  public AnalyticsModule_Companion_ProvideAnalyticsDispatcherFactory(Provider<Context> applicationContextProvider, Provider<AnalyticsRegistry> analyticsRegistryProvider, Provider<PrivacyWallIntegration> privacyControllerProvider, Provider<AnalyticsStateRepository> analyticsStateRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserProfileHandler> userProfileHandlerProvider, Provider<TrackingHandler> trackingHandlerProvider, Provider<GetAdvertisementPageViewIdUseCase> getAdvertisementPageViewIdUseCaseProvider, Provider<ConfigProvider> configProviderProvider, Provider<Boolean> enableTaggingMetricsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsRegistryProvider = analyticsRegistryProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.analyticsStateRepositoryProvider = analyticsStateRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userProfileHandlerProvider = userProfileHandlerProvider;
    this.trackingHandlerProvider = trackingHandlerProvider;
    this.getAdvertisementPageViewIdUseCaseProvider = getAdvertisementPageViewIdUseCaseProvider;
    this.configProviderProvider = configProviderProvider;
    this.enableTaggingMetricsProvider = enableTaggingMetricsProvider;
  }

  @Override
  public AnalyticsDispatcher get() {
    // enableTaggingMetricsProvider.get() returns a Boolean that Java unboxes into the boolean
    // parameter, so a null from that provider throws a NullPointerException before the module
    // method runs. All ten providers are resolved eagerly, even those the dispatcher might not use
    // at once.
    return provideAnalyticsDispatcher(applicationContextProvider.get(), analyticsRegistryProvider.get(), privacyControllerProvider.get(), analyticsStateRepositoryProvider.get(), analyticsTrackerProvider.get(), userProfileHandlerProvider.get(), trackingHandlerProvider.get(), getAdvertisementPageViewIdUseCaseProvider.get(), configProviderProvider.get(), enableTaggingMetricsProvider.get());
  }

  public static AnalyticsDispatcher provideAnalyticsDispatcher(Context applicationContext,
      AnalyticsRegistry analyticsRegistry, PrivacyWallIntegration privacyController,
      AnalyticsStateRepository analyticsStateRepository, AnalyticsTracker analyticsTracker,
      UserProfileHandler userProfileHandler, TrackingHandler trackingHandler,
      GetAdvertisementPageViewIdUseCase getAdvertisementPageViewIdUseCase,
      ConfigProvider configProvider, boolean enableTaggingMetrics) {
    // checkNotNullFromProvides rejects a null dispatcher with a NullPointerException, so anything
    // injected with an AnalyticsDispatcher from this factory always gets a real instance.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideAnalyticsDispatcher(applicationContext, analyticsRegistry, privacyController, analyticsStateRepository, analyticsTracker, userProfileHandler, trackingHandler, getAdvertisementPageViewIdUseCase, configProvider, enableTaggingMetrics));
  }
}
