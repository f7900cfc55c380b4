package nl.pellatix.edition.application;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import nl.pellatix.common.storage.SharedPreferencesModule_ProvideBookmarkPreferencesFactory;
import nl.pellatix.common.storage.SharedPreferencesModule_ProvideDefaultSharedPreferencesFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideBookmarkPreferencesFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideConfigProviderFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideOnboardingUserValuesDataSourceFactory;
import nl.pellatix.edition.article.di.ArticleDomainModule_Companion_ProvideArticleApiFactory;
import nl.pellatix.edition.bookmark.data.BookmarkControllerImpl;
import nl.pellatix.edition.bookmark.data.BookmarkDataModule_Companion_ProvideBookmarkApiFactory;
import nl.pellatix.edition.bookmark.data.repository.BookmarkRepositoryImpl;
import nl.pellatix.edition.cloud.messaging.di.NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory;
import nl.pellatix.edition.cloud.messaging.di.NotificationsModule_Companion_ProvideUpdatePushTokenRepositoryFactory;
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper;
import nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository;
import nl.pellatix.edition.data.EditionPushSectionsDataSourceImpl;
import nl.pellatix.edition.data.EditionToggleStateRepositoryImpl;
import nl.pellatix.edition.data.MobileEditionLocalRepositoryImpl;
import nl.pellatix.edition.data.MobileEditionRepositoryImpl;
import nl.pellatix.edition.data.PdfImageDataSourceImpl;
import nl.pellatix.edition.di.EditionModule_Companion_ProvideFetchPdfFileApiFactory;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegateImpl;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl;
import nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule_Companion_ProvideReadHistoryDBFactory;
import nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule_Companion_ProvideReadHistoryDaoFactory;
import nl.pellatix.edition.feed.di.FeedDataModule_Companion_ProvideFeedApiFactory;
import nl.pellatix.edition.foundation.coroutines.di.AppScopeModule_ApplicationScopeFactory;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideAuthTokenHolderFactory;
import nl.pellatix.edition.identity.di.IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory;
import nl.pellatix.edition.injection.AdvertisementModule_Companion_ProvidesAdvertisementRepositoryImplFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsDispatcherFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsRegistryFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideMarketingPositionsAnalyticsDelegateFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvidePrivacyWallIntegrationFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideBFFPushCategoriesApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideDossierApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideDownloadArchiveApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideDownloadArticleApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideDownloadFileApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideEditionContentDataSourceFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideFetchCnvApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideFetchEomArchiveDataSourceFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideFetchMobileEditionApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideInAppReviewJulianDaysDataSourceFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideLiveArticleApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideServiceMenuDataSourceFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideUpdatePushTokenApiFactory;
import nl.pellatix.edition.injection.EditionFileSystemModule_ProvideEditionFileSystemFactory;
import nl.pellatix.edition.injection.NavigationModule_Companion_ProvideApiHostResolverFactory;
import nl.pellatix.edition.injection.NavigationModule_Companion_ProvideTemptationRouterFactory;
import nl.pellatix.edition.injection.NetworkModule_ProvideBasicAuthHelperFactory;
import nl.pellatix.edition.injection.NetworkModule_ProvideChuckerFactory;
import nl.pellatix.edition.injection.NetworkModule_ProvideOkHttpClientNoneFactory;
import nl.pellatix.edition.injection.NetworkModule_ProvideOkHttpClientWithBearerAndBasicFallbackFactory;
import nl.pellatix.edition.injection.NetworkModule_ProvideOkHttpClientWithBearerOnlyFactory;
import nl.pellatix.edition.injection.NetworkModule_ProvideOkHttpLoggingInterceptorFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideAdvertisementConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideBottomTabBarConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideCachingTabletEditionRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideCnvPageRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideCredentialedContentRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDarkmodePreferenceRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDownloadArticleRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDownloadRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDraftEditionRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDynamicFeatureRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideEomFeedPushToggleRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideFirebaseRemoteConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideMyEnvironmentRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideNetworkStateRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideOnboardingRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidePdfViewerRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidePreflightEditionRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidePushRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidePushTokenRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideTabletEditionContentRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideTabletEditionRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideTrackingConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideTrackingHandlerFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideUserProfileConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideUserProfileHandlerFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidesPayWallRepositoryFactory;
import nl.pellatix.edition.injection.TemptationModule_ProvideArticleTemptationWrapperFactory;
import nl.pellatix.edition.injection.TemptationModule_ProvideMobileEditionTemptationWrapperFactory;
import nl.pellatix.edition.injection.TemptationModule_ProvideTabletTemptationWrapperFactory;
import nl.pellatix.edition.injection.UseCaseModule_ProvideExternalContentResolveUseCaseFactory;
import nl.pellatix.edition.injection.UseCaseModule_ProvideGetDarkmodePreferenceUseCaseFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideAdvertisementConfigCacheFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideConnectivityManagerWrapperFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideDefaultLocaleFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideFeatureManagerFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideMoshiParserFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideOnboardingFlowConfigLogicFactory;
import nl.pellatix.edition.repositories.cnv.CnvArticlesRepository;
import nl.pellatix.local.di.CacheDirectoryModule_ProvideCacheDirectoryFactory;
import nl.pellatix.local.di.CacheDirectoryModule_ProvideEditionCacheDirectoryFactory;
import nl.pellatix.local.di.CacheDirectoryModule_ProvideEditionJsonCacheFileFactory;
import nl.pellatix.local.di.CacheDirectoryModule_ProvideFileDirectoryFactory;
import nl.pellatix.local.di.DataSourceModule_Companion_ProvideAppDataStorageFactory;
import nl.pellatix.network.AdvertisementIdProvider;
import nl.pellatix.network.di.NetworkModule_ProvideJsonFactory;
import nl.pellatix.network.di.NetworkModule_ProvideLegacyMoshiRetrofitBuilderFactory;
import nl.pellatix.network.di.NetworkModule_ProvideRetrofitBuilderFactory;
import nl.pellatix.network.di.NetworkModule_ProvidesApiHostRepoFactory;
import nl.pellatix.ui.di.DpgBrandModule_ProvidesDpgBrandFactory;

@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC  {

  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    /**
     * Self-reference kept so that code holding this object can pass it on under a uniform name.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * A single Provider class serves every binding, and the int id picks which factory call get0
     * runs. Adding a binding therefore means adding a case here and wiring a provider field with
     * the matching id; both must agree.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * Each case casts its result to T without a check. That is sound only while every provider
       * field built with a given id declares the same type the case returns. If an id is
       * renumbered without updating the field that uses it, the mismatch surfaces later as a
       * ClassCastException at the injection site, not here.
       */
      @SuppressWarnings("unchecked")
      private T get0() {
        // The id is fixed at construction and selects exactly one binding. This method covers ids
        // 0 through 99, and any other value falls through to the default branch.
        switch (id) {
          // Resolving id 0 walks a chain: it asks the provider for id 1, which asks for id 2,
          // which asks for id 3 (the remote config repository built from the application Context).
          // Each dependency is fetched through its provider's get() at this moment, not when the
          // provider is created. So construction order follows use, not declaration.
          case 0: // nl.pellatix.edition.injection.AdvertisementModule_Companion_ProvidesAdvertisementRepositoryImplFactory.providesAdvertisementRepositoryImpl(context(), singletonCImpl.provideAdvertisementConfigRepositoryProvider.get())
          return (T) AdvertisementModule_Companion_ProvidesAdvertisementRepositoryImplFactory.providesAdvertisementRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAdvertisementConfigRepositoryProvider.get());

          case 1: // nl.pellatix.edition.injection.RepositoryModule_ProvideAdvertisementConfigRepositoryFactory.provideAdvertisementConfigRepository(singletonCImpl.provideDynamicFeatureRepositoryProvider.get())
          return (T) RepositoryModule_ProvideAdvertisementConfigRepositoryFactory.provideAdvertisementConfigRepository(singletonCImpl.provideDynamicFeatureRepositoryProvider.get());

          case 2: // nl.pellatix.edition.injection.RepositoryModule_ProvideDynamicFeatureRepositoryFactory.provideDynamicFeatureRepository(singletonCImpl.provideFirebaseRemoteConfigRepositoryProvider.get())
          return (T) RepositoryModule_ProvideDynamicFeatureRepositoryFactory.provideDynamicFeatureRepository(singletonCImpl.provideFirebaseRemoteConfigRepositoryProvider.get());

          case 3: // nl.pellatix.edition.injection.RepositoryModule_ProvideFirebaseRemoteConfigRepositoryFactory.provideFirebaseRemoteConfigRepository(context())
          return (T) RepositoryModule_ProvideFirebaseRemoteConfigRepositoryFactory.provideFirebaseRemoteConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsDispatcherFactory.provideAnalyticsDispatcher(context(), singletonCImpl.provideAnalyticsRegistryProvider.get(), singletonCImpl.providePrivacyWallIntegrationProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.analyticsTracker(), singletonCImpl.provideUserProfileHandlerProvider.get(), singletonCImpl.provideTrackingHandlerProvider.get(), singletonCImpl.getAdvertisementPageViewIdUseCase(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.buildConfigModule.provideIsReleaseBuild())
          // Several arguments here are method calls on singletonCImpl rather than provider gets:
          // analyticsStateRepositoryImpl(), analyticsTracker() and
          // getAdvertisementPageViewIdUseCase(). Each call runs again whenever this case runs. The
          // release-build flag is read straight from buildConfigModule.
          return (T) AnalyticsModule_Companion_ProvideAnalyticsDispatcherFactory.provideAnalyticsDispatcher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAnalyticsRegistryProvider.get(), singletonCImpl.providePrivacyWallIntegrationProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.analyticsTracker(), singletonCImpl.provideUserProfileHandlerProvider.get(), singletonCImpl.provideTrackingHandlerProvider.get(), singletonCImpl.getAdvertisementPageViewIdUseCase(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.buildConfigModule.provideIsReleaseBuild());

          case 5: // nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsRegistryFactory.provideAnalyticsRegistry()
          return (T) AnalyticsModule_Companion_ProvideAnalyticsRegistryFactory.provideAnalyticsRegistry();

          case 6: // nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvidePrivacyWallIntegrationFactory.providePrivacyWallIntegration(singletonCImpl.applicationScopeProvider.get(), singletonCImpl.providePrivacyWallIntegrationDelegateProvider.get())
          // Needs the application scope (id 7) and the privacy wall delegate (id 8). Both come
          // from their providers, so they are resolved before the integration object is built.
          return (T) AnalyticsModule_Companion_ProvidePrivacyWallIntegrationFactory.providePrivacyWallIntegration(singletonCImpl.applicationScopeProvider.get(), singletonCImpl.providePrivacyWallIntegrationDelegateProvider.get());

          case 7: // nl.pellatix.edition.foundation.coroutines.di.AppScopeModule_ApplicationScopeFactory.applicationScope()
          return (T) AppScopeModule_ApplicationScopeFactory.applicationScope();

          case 8: // nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegateImpl()
          return (T) new PrivacyWallIntegrationDelegateImpl();

          case 9: // nl.pellatix.edition.identity.di.IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory.provideAuthenticationFlowHelper(context(), singletonCImpl.providesDpgBrandProvider.get(), singletonCImpl.authAnalyticsDelegate())
          return (T) IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory.provideAuthenticationFlowHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesDpgBrandProvider.get(), singletonCImpl.authAnalyticsDelegate());

          case 10: // nl.pellatix.ui.di.DpgBrandModule_ProvidesDpgBrandFactory.providesDpgBrand(singletonCImpl.dpgBrandModule)
          return (T) DpgBrandModule_ProvidesDpgBrandFactory.providesDpgBrand(singletonCImpl.dpgBrandModule);

          case 11: // nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideAuthTokenHolderFactory.provideAuthTokenHolder(singletonCImpl.provideDefaultSharedPreferencesProvider.get())
          return (T) IdentityDomainModule_Companion_ProvideAuthTokenHolderFactory.provideAuthTokenHolder(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 12: // nl.pellatix.common.storage.SharedPreferencesModule_ProvideDefaultSharedPreferencesFactory.provideDefaultSharedPreferences(context())
          return (T) SharedPreferencesModule_ProvideDefaultSharedPreferencesFactory.provideDefaultSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // nl.pellatix.edition.injection.RepositoryModule_ProvideUserProfileHandlerFactory.provideUserProfileHandler(context(), singletonCImpl.provideUserProfileConfigRepositoryProvider.get(), singletonCImpl.getUserIdBlockingUseCase())
          // The user profile handler and the tracking handler (id 15) both reach the
          // remote-config-backed repositories. getUserIdBlockingUseCase(), debugInteractor() and
          // getAdvertisementPageViewIdUseCase() are invoked per build.
          return (T) RepositoryModule_ProvideUserProfileHandlerFactory.provideUserProfileHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserProfileConfigRepositoryProvider.get(), singletonCImpl.getUserIdBlockingUseCase());

          case 14: // nl.pellatix.edition.injection.RepositoryModule_ProvideUserProfileConfigRepositoryFactory.provideUserProfileConfigRepository(singletonCImpl.provideDynamicFeatureRepositoryProvider.get())
          return (T) RepositoryModule_ProvideUserProfileConfigRepositoryFactory.provideUserProfileConfigRepository(singletonCImpl.provideDynamicFeatureRepositoryProvider.get());

          case 15: // nl.pellatix.edition.injection.RepositoryModule_ProvideTrackingHandlerFactory.provideTrackingHandler(context(), singletonCImpl.provideTrackingConfigRepositoryProvider.get(), singletonCImpl.debugInteractor(), singletonCImpl.getAdvertisementPageViewIdUseCase())
          return (T) RepositoryModule_ProvideTrackingHandlerFactory.provideTrackingHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTrackingConfigRepositoryProvider.get(), singletonCImpl.debugInteractor(), singletonCImpl.getAdvertisementPageViewIdUseCase());

          case 16: // nl.pellatix.edition.injection.RepositoryModule_ProvideTrackingConfigRepositoryFactory.provideTrackingConfigRepository(singletonCImpl.provideConfigProvider.get())
          return (T) RepositoryModule_ProvideTrackingConfigRepositoryFactory.provideTrackingConfigRepository(singletonCImpl.provideConfigProvider.get());

          case 17: // nl.pellatix.config.di.ConfigModule_Companion_ProvideConfigProviderFactory.provideConfigProvider(singletonCImpl.firebaseRemoteConfigManager())
          return (T) ConfigModule_Companion_ProvideConfigProviderFactory.provideConfigProvider(singletonCImpl.firebaseRemoteConfigManager());

          case 18: // nl.pellatix.config.di.ConfigModule_Companion_ProvideBookmarkPreferencesFactory.provideBookmarkPreferences(context())
          return (T) ConfigModule_Companion_ProvideBookmarkPreferencesFactory.provideBookmarkPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // nl.pellatix.network.di.NetworkModule_ProvidesApiHostRepoFactory.providesApiHostRepo(singletonCImpl.networkModule, context())
          return (T) NetworkModule_ProvidesApiHostRepoFactory.providesApiHostRepo(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // nl.pellatix.network.AdvertisementIdProvider(singletonCImpl.applicationScopeProvider.get(), context())
          return (T) new AdvertisementIdProvider(singletonCImpl.applicationScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // nl.pellatix.edition.injection.RepositoryModule_ProvideCnvPageRepositoryFactory.provideCnvPageRepository(singletonCImpl.provideCacheDirectoryProvider.get())
          return (T) RepositoryModule_ProvideCnvPageRepositoryFactory.provideCnvPageRepository(singletonCImpl.provideCacheDirectoryProvider.get());

          case 22: // nl.pellatix.local.di.CacheDirectoryModule_ProvideCacheDirectoryFactory.provideCacheDirectory(context())
          return (T) CacheDirectoryModule_ProvideCacheDirectoryFactory.provideCacheDirectory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // nl.pellatix.edition.injection.RepositoryModule_ProvidePushRepositoryFactory.providePushRepository(singletonCImpl.provideAppDataStorageProvider.get(), singletonCImpl.provideNetworkStateRepositoryProvider.get(), singletonCImpl.provideBFFPushCategoriesApiProvider.get(), singletonCImpl.providePushTokenRepositoryProvider.get())
          // The push repository needs storage (24), network state (25), the push categories API
          // (27) and the push token repository (35). Ids 27 and 35 each reach the Retrofit builder
          // of id 28.
          return (T) RepositoryModule_ProvidePushRepositoryFactory.providePushRepository(singletonCImpl.provideAppDataStorageProvider.get(), singletonCImpl.provideNetworkStateRepositoryProvider.get(), singletonCImpl.provideBFFPushCategoriesApiProvider.get(), singletonCImpl.providePushTokenRepositoryProvider.get());

          case 24: // nl.pellatix.local.di.DataSourceModule_Companion_ProvideAppDataStorageFactory.provideAppDataStorage()
          return (T) DataSourceModule_Companion_ProvideAppDataStorageFactory.provideAppDataStorage();

          case 25: // nl.pellatix.edition.injection.RepositoryModule_ProvideNetworkStateRepositoryFactory.provideNetworkStateRepository(singletonCImpl.provideConnectivityManagerWrapperProvider.get())
          return (T) RepositoryModule_ProvideNetworkStateRepositoryFactory.provideNetworkStateRepository(singletonCImpl.provideConnectivityManagerWrapperProvider.get());

          case 26: // nl.pellatix.edition.injection.UtilityModule_ProvideConnectivityManagerWrapperFactory.provideConnectivityManagerWrapper(context())
          return (T) UtilityModule_ProvideConnectivityManagerWrapperFactory.provideConnectivityManagerWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // nl.pellatix.edition.injection.DataSourceModule_ProvideBFFPushCategoriesApiFactory.provideBFFPushCategoriesApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          // The base URL comes from bffBaseUrlHttpUrl(), called at build time, rather than from a
          // provider. The API therefore takes whatever that method returns when this case
          // executes.
          return (T) DataSourceModule_ProvideBFFPushCategoriesApiFactory.provideBFFPushCategoriesApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 28: // nl.pellatix.network.di.NetworkModule_ProvideLegacyMoshiRetrofitBuilderFactory.provideLegacyMoshiRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.provideOkHttpClientWithBearerAndBasicFallbackProvider.get(), singletonCImpl.provideOkHttpClientWithBearerOnlyProvider.get(), singletonCImpl.provideOkHttpClientNoneProvider.get())
          // The legacy Moshi builder (id 28) and the JSON-based builder (id 42) both take all
          // three clients, so resolving either one pulls in ids 30, 33 and 34. Both also need the
          // Moshi parser (id 29) or the JSON provider (id 43), respectively.
          return (T) NetworkModule_ProvideLegacyMoshiRetrofitBuilderFactory.provideLegacyMoshiRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.provideOkHttpClientWithBearerAndBasicFallbackProvider.get(), singletonCImpl.provideOkHttpClientWithBearerOnlyProvider.get(), singletonCImpl.provideOkHttpClientNoneProvider.get());

          case 29: // nl.pellatix.edition.injection.UtilityModule_ProvideMoshiParserFactory.provideMoshiParser()
          return (T) UtilityModule_ProvideMoshiParserFactory.provideMoshiParser();

          case 30: // nl.pellatix.edition.injection.NetworkModule_ProvideOkHttpClientWithBearerAndBasicFallbackFactory.provideOkHttpClientWithBearerAndBasicFallback(singletonCImpl.appFeature(), singletonCImpl.getAccessTokenUseCase(), NetworkModule_ProvideOkHttpLoggingInterceptorFactory.provideOkHttpLoggingInterceptor(), singletonCImpl.advertisementIdAdderInterceptor(), singletonCImpl.provideBasicAuthHelperProvider.get(), singletonCImpl.provideChuckerProvider.get())
          // The three OkHttp clients (ids 30, 33 and 34) receive the same six arguments and differ
          // only in the factory method called. A new logging interceptor factory call runs for
          // each client, and appFeature(), getAccessTokenUseCase() and
          // advertisementIdAdderInterceptor() are also invoked anew per client. Only the
          // basic-auth helper (id 31) and Chucker (id 32) come through providers.
          return (T) NetworkModule_ProvideOkHttpClientWithBearerAndBasicFallbackFactory.provideOkHttpClientWithBearerAndBasicFallback(singletonCImpl.appFeature(), singletonCImpl.getAccessTokenUseCase(), NetworkModule_ProvideOkHttpLoggingInterceptorFactory.provideOkHttpLoggingInterceptor(), singletonCImpl.advertisementIdAdderInterceptor(), singletonCImpl.provideBasicAuthHelperProvider.get(), singletonCImpl.provideChuckerProvider.get());

          case 31: // nl.pellatix.edition.injection.NetworkModule_ProvideBasicAuthHelperFactory.provideBasicAuthHelper(context())
          return (T) NetworkModule_ProvideBasicAuthHelperFactory.provideBasicAuthHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // nl.pellatix.edition.injection.NetworkModule_ProvideChuckerFactory.provideChucker(context())
          return (T) NetworkModule_ProvideChuckerFactory.provideChucker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // nl.pellatix.edition.injection.NetworkModule_ProvideOkHttpClientWithBearerOnlyFactory.provideOkHttpClientWithBearerOnly(singletonCImpl.appFeature(), singletonCImpl.getAccessTokenUseCase(), NetworkModule_ProvideOkHttpLoggingInterceptorFactory.provideOkHttpLoggingInterceptor(), singletonCImpl.advertisementIdAdderInterceptor(), singletonCImpl.provideBasicAuthHelperProvider.get(), singletonCImpl.provideChuckerProvider.get())
          return (T) NetworkModule_ProvideOkHttpClientWithBearerOnlyFactory.provideOkHttpClientWithBearerOnly(singletonCImpl.appFeature(), singletonCImpl.getAccessTokenUseCase(), NetworkModule_ProvideOkHttpLoggingInterceptorFactory.provideOkHttpLoggingInterceptor(), singletonCImpl.advertisementIdAdderInterceptor(), singletonCImpl.provideBasicAuthHelperProvider.get(), singletonCImpl.provideChuckerProvider.get());

          case 34: // nl.pellatix.edition.injection.NetworkModule_ProvideOkHttpClientNoneFactory.provideOkHttpClientNone(singletonCImpl.appFeature(), singletonCImpl.getAccessTokenUseCase(), NetworkModule_ProvideOkHttpLoggingInterceptorFactory.provideOkHttpLoggingInterceptor(), singletonCImpl.advertisementIdAdderInterceptor(), singletonCImpl.provideBasicAuthHelperProvider.get(), singletonCImpl.provideChuckerProvider.get())
          return (T) NetworkModule_ProvideOkHttpClientNoneFactory.provideOkHttpClientNone(singletonCImpl.appFeature(), singletonCImpl.getAccessTokenUseCase(), NetworkModule_ProvideOkHttpLoggingInterceptorFactory.provideOkHttpLoggingInterceptor(), singletonCImpl.advertisementIdAdderInterceptor(), singletonCImpl.provideBasicAuthHelperProvider.get(), singletonCImpl.provideChuckerProvider.get());

          case 35: // nl.pellatix.edition.injection.RepositoryModule_ProvidePushTokenRepositoryFactory.providePushTokenRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get(), nl.pellatix.edition.cloud.messaging.di.NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory.provideFirebaseInstanceIdRepository(), singletonCImpl.provideUpdatePushTokenRepositoryProvider.get())
          // The Firebase instance-id repository is obtained by a direct static factory call here,
          // not through a provider field. Every time this case runs, that factory is called again.
          return (T) RepositoryModule_ProvidePushTokenRepositoryFactory.providePushTokenRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get(), NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory.provideFirebaseInstanceIdRepository(), singletonCImpl.provideUpdatePushTokenRepositoryProvider.get());

          case 36: // nl.pellatix.edition.cloud.messaging.di.NotificationsModule_Companion_ProvideUpdatePushTokenRepositoryFactory.provideUpdatePushTokenRepository(singletonCImpl.provideUpdatePushTokenApiProvider.get())
          return (T) NotificationsModule_Companion_ProvideUpdatePushTokenRepositoryFactory.provideUpdatePushTokenRepository(singletonCImpl.provideUpdatePushTokenApiProvider.get());

          case 37: // nl.pellatix.edition.injection.DataSourceModule_ProvideUpdatePushTokenApiFactory.provideUpdatePushTokenApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.appBaseUrlHttpUrl())
          return (T) DataSourceModule_ProvideUpdatePushTokenApiFactory.provideUpdatePushTokenApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.appBaseUrlHttpUrl());

          case 38: // nl.pellatix.edition.injection.RepositoryModule_ProvideOnboardingRepositoryFactory.provideOnboardingRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get())
          return (T) RepositoryModule_ProvideOnboardingRepositoryFactory.provideOnboardingRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 39: // nl.pellatix.edition.bookmark.data.BookmarkControllerImpl(singletonCImpl.bookmarkRepositoryImplProvider.get(), singletonCImpl.failedBookmarksDataSource(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.isLoggedInUseCase(), singletonCImpl.isBookmarkingEnabledUseCase())
          // The bookmark repository (id 40) and this controller each call
          // failedBookmarksDataSource() separately. The two receive whatever that method returns
          // on each call.
          return (T) new BookmarkControllerImpl(singletonCImpl.bookmarkRepositoryImplProvider.get(), singletonCImpl.failedBookmarksDataSource(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.isLoggedInUseCase(), singletonCImpl.isBookmarkingEnabledUseCase());

          case 40: // nl.pellatix.edition.bookmark.data.repository.BookmarkRepositoryImpl(singletonCImpl.provideBookmarkApiProvider.get(), singletonCImpl.failedBookmarksDataSource())
          return (T) new BookmarkRepositoryImpl(singletonCImpl.provideBookmarkApiProvider.get(), singletonCImpl.failedBookmarksDataSource());

          case 41: // nl.pellatix.edition.bookmark.data.BookmarkDataModule_Companion_ProvideBookmarkApiFactory.provideBookmarkApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          return (T) BookmarkDataModule_Companion_ProvideBookmarkApiFactory.provideBookmarkApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 42: // nl.pellatix.network.di.NetworkModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideOkHttpClientWithBearerAndBasicFallbackProvider.get(), singletonCImpl.provideOkHttpClientWithBearerOnlyProvider.get(), singletonCImpl.provideOkHttpClientNoneProvider.get())
          return (T) NetworkModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideOkHttpClientWithBearerAndBasicFallbackProvider.get(), singletonCImpl.provideOkHttpClientWithBearerOnlyProvider.get(), singletonCImpl.provideOkHttpClientNoneProvider.get());

          case 43: // nl.pellatix.network.di.NetworkModule_ProvideJsonFactory.provideJson(singletonCImpl.networkModule)
          return (T) NetworkModule_ProvideJsonFactory.provideJson(singletonCImpl.networkModule);

          case 44: // nl.pellatix.common.storage.SharedPreferencesModule_ProvideBookmarkPreferencesFactory.provideBookmarkPreferences(context())
          return (T) SharedPreferencesModule_ProvideBookmarkPreferencesFactory.provideBookmarkPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper(provideApplication(), singletonCImpl.trackingManager())
          // This case takes the Application object, not the plain Context that almost every other
          // case uses. Both come from the same applicationContextModule.
          return (T) new PushNotificationTrackerHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.trackingManager());

          case 46: // nl.pellatix.edition.injection.RepositoryModule_ProvideTabletEditionContentRepositoryFactory.provideTabletEditionContentRepository(context(), singletonCImpl.assetLocator(), singletonCImpl.provideFileDirectoryProvider.get(), singletonCImpl.provideCacheDirectoryProvider.get(), singletonCImpl.provideEditionFileSystemProvider.get())
          // Tablet edition content needs both the file directory (id 51) and the cache directory
          // (id 22), plus the edition file system (id 52). The assetLocator() call is made here
          // and again inside case 52.
          return (T) RepositoryModule_ProvideTabletEditionContentRepositoryFactory.provideTabletEditionContentRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.assetLocator(), singletonCImpl.provideFileDirectoryProvider.get(), singletonCImpl.provideCacheDirectoryProvider.get(), singletonCImpl.provideEditionFileSystemProvider.get());

          case 47: // nl.pellatix.edition.injection.RepositoryModule_ProvideDownloadRepositoryFactory.provideDownloadRepository(singletonCImpl.provideDownloadFileApiProvider.get())
          return (T) RepositoryModule_ProvideDownloadRepositoryFactory.provideDownloadRepository(singletonCImpl.provideDownloadFileApiProvider.get());

          case 48: // nl.pellatix.edition.injection.DataSourceModule_ProvideDownloadFileApiFactory.provideDownloadFileApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get())
          return (T) DataSourceModule_ProvideDownloadFileApiFactory.provideDownloadFileApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get());

          case 49: // nl.pellatix.edition.injection.RepositoryModule_ProvideDownloadArticleRepositoryFactory.provideDownloadArticleRepository(singletonCImpl.provideDownloadArticleApiProvider.get())
          return (T) RepositoryModule_ProvideDownloadArticleRepositoryFactory.provideDownloadArticleRepository(singletonCImpl.provideDownloadArticleApiProvider.get());

          case 50: // nl.pellatix.edition.injection.DataSourceModule_ProvideDownloadArticleApiFactory.provideDownloadArticleApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get())
          return (T) DataSourceModule_ProvideDownloadArticleApiFactory.provideDownloadArticleApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get());

          case 51: // nl.pellatix.local.di.CacheDirectoryModule_ProvideFileDirectoryFactory.provideFileDirectory(context())
          return (T) CacheDirectoryModule_ProvideFileDirectoryFactory.provideFileDirectory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52: // nl.pellatix.edition.injection.EditionFileSystemModule_ProvideEditionFileSystemFactory.provideEditionFileSystem(context(), singletonCImpl.assetLocator())
          return (T) EditionFileSystemModule_ProvideEditionFileSystemFactory.provideEditionFileSystem(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.assetLocator());

          case 53: // nl.pellatix.edition.injection.UseCaseModule_ProvideGetDarkmodePreferenceUseCaseFactory.provideGetDarkmodePreferenceUseCase(singletonCImpl.provideDarkmodePreferenceRepositoryProvider.get())
          return (T) UseCaseModule_ProvideGetDarkmodePreferenceUseCaseFactory.provideGetDarkmodePreferenceUseCase(singletonCImpl.provideDarkmodePreferenceRepositoryProvider.get());

          case 54: // nl.pellatix.edition.injection.RepositoryModule_ProvideDarkmodePreferenceRepositoryFactory.provideDarkmodePreferenceRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get())
          return (T) RepositoryModule_ProvideDarkmodePreferenceRepositoryFactory.provideDarkmodePreferenceRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 55: // nl.pellatix.edition.injection.NavigationModule_Companion_ProvideApiHostResolverFactory.provideApiHostResolver(context())
          return (T) NavigationModule_Companion_ProvideApiHostResolverFactory.provideApiHostResolver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 56: // nl.pellatix.edition.injection.RepositoryModule_ProvideBottomTabBarConfigRepositoryFactory.provideBottomTabBarConfigRepository(singletonCImpl.bottomTabBarConfigRepositoryImpl())
          return (T) RepositoryModule_ProvideBottomTabBarConfigRepositoryFactory.provideBottomTabBarConfigRepository(singletonCImpl.bottomTabBarConfigRepositoryImpl());

          case 57: // nl.pellatix.edition.injection.RepositoryModule_ProvideMyEnvironmentRepositoryFactory.provideMyEnvironmentRepository(singletonCImpl.myAccountBaseUrlHttpUrl(), singletonCImpl.consentConfigurationRepositoryImpl(), singletonCImpl.authRepositoryImpl())
          // consentConfigurationRepositoryImpl() and authRepositoryImpl() are called directly here
          // and again in case 61. Each case receives whatever those methods return on that call.
          return (T) RepositoryModule_ProvideMyEnvironmentRepositoryFactory.provideMyEnvironmentRepository(singletonCImpl.myAccountBaseUrlHttpUrl(), singletonCImpl.consentConfigurationRepositoryImpl(), singletonCImpl.authRepositoryImpl());

          case 58: // nl.pellatix.edition.injection.RepositoryModule_ProvidesPayWallRepositoryFactory.providesPayWallRepository(singletonCImpl.temptationInteractor())
          return (T) RepositoryModule_ProvidesPayWallRepositoryFactory.providesPayWallRepository(singletonCImpl.temptationInteractor());

          case 59: // nl.pellatix.edition.injection.NavigationModule_Companion_ProvideTemptationRouterFactory.provideTemptationRouter()
          return (T) NavigationModule_Companion_ProvideTemptationRouterFactory.provideTemptationRouter();

          case 60: // nl.pellatix.edition.injection.UseCaseModule_ProvideExternalContentResolveUseCaseFactory.provideExternalContentResolveUseCase(singletonCImpl.provideCredentialedContentRepositoryProvider.get(), singletonCImpl.webContentIntegrationRepositoryProvider.get())
          return (T) UseCaseModule_ProvideExternalContentResolveUseCaseFactory.provideExternalContentResolveUseCase(singletonCImpl.provideCredentialedContentRepositoryProvider.get(), singletonCImpl.webContentIntegrationRepositoryProvider.get());

          case 61: // nl.pellatix.edition.injection.RepositoryModule_ProvideCredentialedContentRepositoryFactory.provideCredentialedContentRepository(singletonCImpl.credentialsRedirectUrlHttpUrl(), singletonCImpl.baseApplicationIdString(), singletonCImpl.consentConfigurationRepositoryImpl(), singletonCImpl.authRepositoryImpl())
          return (T) RepositoryModule_ProvideCredentialedContentRepositoryFactory.provideCredentialedContentRepository(singletonCImpl.credentialsRedirectUrlHttpUrl(), singletonCImpl.baseApplicationIdString(), singletonCImpl.consentConfigurationRepositoryImpl(), singletonCImpl.authRepositoryImpl());

          case 62: // nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository()
          return (T) new WebContentIntegrationRepository();

          case 63: // nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl(singletonCImpl.provideReadHistoryDaoProvider.get(), singletonCImpl.provideConfigProvider.get())
          // The read history repository needs the DAO (id 64), which needs the database (id 65)
          // built from the Context.
          return (T) new ReadHistoryRepositoryImpl(singletonCImpl.provideReadHistoryDaoProvider.get(), singletonCImpl.provideConfigProvider.get());

          case 64: // nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule_Companion_ProvideReadHistoryDaoFactory.provideReadHistoryDao(singletonCImpl.provideReadHistoryDBProvider.get())
          return (T) ReadHistoryModule_Companion_ProvideReadHistoryDaoFactory.provideReadHistoryDao(singletonCImpl.provideReadHistoryDBProvider.get());

          case 65: // nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule_Companion_ProvideReadHistoryDBFactory.provideReadHistoryDB(context())
          return (T) ReadHistoryModule_Companion_ProvideReadHistoryDBFactory.provideReadHistoryDB(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 66: // nl.pellatix.edition.injection.UtilityModule_ProvideFeatureManagerFactory.provideFeatureManager(context(), nl.pellatix.edition.injection.UtilityModule_ProvideDefaultLocaleFactory.provideDefaultLocale())
          // A default locale is fetched through its factory for each build. The same applies in
          // case 99.
          return (T) UtilityModule_ProvideFeatureManagerFactory.provideFeatureManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), UtilityModule_ProvideDefaultLocaleFactory.provideDefaultLocale());

          case 67: // nl.pellatix.edition.injection.DataSourceModule_ProvideLiveArticleApiFactory.provideLiveArticleApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get())
          return (T) DataSourceModule_ProvideLiveArticleApiFactory.provideLiveArticleApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get());

          case 68: // nl.pellatix.edition.injection.UtilityModule_ProvideAdvertisementConfigCacheFactory.provideAdvertisementConfigCache()
          return (T) UtilityModule_ProvideAdvertisementConfigCacheFactory.provideAdvertisementConfigCache();

          case 69: // nl.pellatix.edition.injection.TemptationModule_ProvideArticleTemptationWrapperFactory.provideArticleTemptationWrapper(context())
          return (T) TemptationModule_ProvideArticleTemptationWrapperFactory.provideArticleTemptationWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 70: // nl.pellatix.edition.injection.TemptationModule_ProvideMobileEditionTemptationWrapperFactory.provideMobileEditionTemptationWrapper(context())
          return (T) TemptationModule_ProvideMobileEditionTemptationWrapperFactory.provideMobileEditionTemptationWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 71: // nl.pellatix.edition.injection.TemptationModule_ProvideTabletTemptationWrapperFactory.provideTabletTemptationWrapper(context())
          return (T) TemptationModule_ProvideTabletTemptationWrapperFactory.provideTabletTemptationWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 72: // nl.pellatix.config.di.ConfigModule_Companion_ProvideOnboardingUserValuesDataSourceFactory.provideOnboardingUserValuesDataSource()
          return (T) ConfigModule_Companion_ProvideOnboardingUserValuesDataSourceFactory.provideOnboardingUserValuesDataSource();

          case 73: // nl.pellatix.edition.data.MobileEditionLocalRepositoryImpl(singletonCImpl.provideCacheDirectoryProvider.get())
          return (T) new MobileEditionLocalRepositoryImpl(singletonCImpl.provideCacheDirectoryProvider.get());

          case 74: // nl.pellatix.edition.article.di.ArticleDomainModule_Companion_ProvideArticleApiFactory.provideArticleApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          return (T) ArticleDomainModule_Companion_ProvideArticleApiFactory.provideArticleApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 75: // nl.pellatix.edition.repositories.cnv.CnvArticlesRepository()
          return (T) new CnvArticlesRepository();

          case 76: // nl.pellatix.edition.data.MobileEditionRepositoryImpl(singletonCImpl.eomUrlHttpUrl(), singletonCImpl.provideFetchMobileEditionApiProvider.get(), singletonCImpl.bindPdfImageDataSourceProvider.get())
          // Arguments are the EOM URL, the mobile edition API (id 77) and the PDF image data
          // source (id 78). Id 78 in turn needs the PDF file API of id 79.
          return (T) new MobileEditionRepositoryImpl(singletonCImpl.eomUrlHttpUrl(), singletonCImpl.provideFetchMobileEditionApiProvider.get(), singletonCImpl.bindPdfImageDataSourceProvider.get());

          case 77: // nl.pellatix.edition.injection.DataSourceModule_ProvideFetchMobileEditionApiFactory.provideFetchMobileEditionApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get())
          return (T) DataSourceModule_ProvideFetchMobileEditionApiFactory.provideFetchMobileEditionApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get());

          case 78: // nl.pellatix.edition.data.PdfImageDataSourceImpl(singletonCImpl.provideFetchPdfFileApiProvider.get())
          return (T) new PdfImageDataSourceImpl(singletonCImpl.provideFetchPdfFileApiProvider.get());

          case 79: // nl.pellatix.edition.di.EditionModule_Companion_ProvideFetchPdfFileApiFactory.provideFetchPdfFileApi(singletonCImpl.provideRetrofitBuilderProvider.get())
          return (T) EditionModule_Companion_ProvideFetchPdfFileApiFactory.provideFetchPdfFileApi(singletonCImpl.provideRetrofitBuilderProvider.get());

          case 80: // nl.pellatix.edition.injection.DataSourceModule_ProvideFetchCnvApiFactory.provideFetchCnvApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get())
          return (T) DataSourceModule_ProvideFetchCnvApiFactory.provideFetchCnvApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get());

          case 81: // nl.pellatix.edition.injection.DataSourceModule_ProvideDossierApiFactory.provideDossierApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.dossierUrlHttpUrl())
          return (T) DataSourceModule_ProvideDossierApiFactory.provideDossierApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.dossierUrlHttpUrl());

          case 82: // nl.pellatix.edition.injection.DataSourceModule_ProvideFetchEomArchiveDataSourceFactory.provideFetchEomArchiveDataSource(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.appBaseUrlHttpUrl())
          return (T) DataSourceModule_ProvideFetchEomArchiveDataSourceFactory.provideFetchEomArchiveDataSource(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.appBaseUrlHttpUrl());

          case 83: // nl.pellatix.edition.data.EditionToggleStateRepositoryImpl(singletonCImpl.userPreferencesDataSourceImpl())
          // Edition toggle state (id 83) and push sections (id 93) each call
          // userPreferencesDataSourceImpl() on their own.
          return (T) new EditionToggleStateRepositoryImpl(singletonCImpl.userPreferencesDataSourceImpl());

          case 84: // nl.pellatix.edition.injection.RepositoryModule_ProvideDraftEditionRepositoryFactory.provideDraftEditionRepository(singletonCImpl.provideMoshiParserProvider.get())
          return (T) RepositoryModule_ProvideDraftEditionRepositoryFactory.provideDraftEditionRepository(singletonCImpl.provideMoshiParserProvider.get());

          case 85: // nl.pellatix.edition.injection.RepositoryModule_ProvideCachingTabletEditionRepositoryFactory.provideCachingTabletEditionRepository(singletonCImpl.provideEditionCacheDirectoryProvider.get(), singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.provideTabletEditionContentRepositoryProvider.get(), singletonCImpl.provideTabletEditionRepositoryProvider.get())
          // The caching tablet repository depends on ids 46 and 87. Resolving it therefore also
          // resolves the content repository's directories and the edition content data source with
          // its URL.
          return (T) RepositoryModule_ProvideCachingTabletEditionRepositoryFactory.provideCachingTabletEditionRepository(singletonCImpl.provideEditionCacheDirectoryProvider.get(), singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.provideTabletEditionContentRepositoryProvider.get(), singletonCImpl.provideTabletEditionRepositoryProvider.get());

          case 86: // nl.pellatix.local.di.CacheDirectoryModule_ProvideEditionCacheDirectoryFactory.provideEditionCacheDirectory(context())
          return (T) CacheDirectoryModule_ProvideEditionCacheDirectoryFactory.provideEditionCacheDirectory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 87: // nl.pellatix.edition.injection.RepositoryModule_ProvideTabletEditionRepositoryFactory.provideTabletEditionRepository(singletonCImpl.provideEditionContentDataSourceProvider.get())
          return (T) RepositoryModule_ProvideTabletEditionRepositoryFactory.provideTabletEditionRepository(singletonCImpl.provideEditionContentDataSourceProvider.get());

          case 88: // nl.pellatix.edition.injection.DataSourceModule_ProvideEditionContentDataSourceFactory.provideEditionContentDataSource(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.editionContentUrlHttpUrl())
          return (T) DataSourceModule_ProvideEditionContentDataSourceFactory.provideEditionContentDataSource(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.editionContentUrlHttpUrl());

          case 89: // nl.pellatix.edition.injection.RepositoryModule_ProvidePreflightEditionRepositoryFactory.providePreflightEditionRepository(singletonCImpl.provideDownloadRepositoryProvider.get(), singletonCImpl.provideTabletEditionRepositoryProvider.get(), singletonCImpl.preflightUrlHttpUrl())
          // Preflight combines the download repository (id 47) with the tablet edition repository
          // (id 87). The preflight URL is taken from preflightUrlHttpUrl() at build time.
          return (T) RepositoryModule_ProvidePreflightEditionRepositoryFactory.providePreflightEditionRepository(singletonCImpl.provideDownloadRepositoryProvider.get(), singletonCImpl.provideTabletEditionRepositoryProvider.get(), singletonCImpl.preflightUrlHttpUrl());

          case 90: // nl.pellatix.local.di.CacheDirectoryModule_ProvideEditionJsonCacheFileFactory.provideEditionJsonCacheFile(context())
          return (T) CacheDirectoryModule_ProvideEditionJsonCacheFileFactory.provideEditionJsonCacheFile(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 91: // nl.pellatix.edition.injection.DataSourceModule_ProvideDownloadArchiveApiFactory.provideDownloadArchiveApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.editionContentUrlHttpUrl())
          return (T) DataSourceModule_ProvideDownloadArchiveApiFactory.provideDownloadArchiveApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.editionContentUrlHttpUrl());

          case 92: // nl.pellatix.edition.injection.RepositoryModule_ProvideEomFeedPushToggleRepositoryFactory.provideEomFeedPushToggleRepository(singletonCImpl.bindEditionPushSectionsDataSourceProvider.get(), singletonCImpl.providePushRepositoryProvider.get(), singletonCImpl.firebaseRemoteConfigManager())
          // The push toggle repository uses the push sections data source (id 93), the push
          // repository (id 23) and a direct firebaseRemoteConfigManager() call. Resolving it can
          // build the whole push and network chain behind id 23.
          return (T) RepositoryModule_ProvideEomFeedPushToggleRepositoryFactory.provideEomFeedPushToggleRepository(singletonCImpl.bindEditionPushSectionsDataSourceProvider.get(), singletonCImpl.providePushRepositoryProvider.get(), singletonCImpl.firebaseRemoteConfigManager());

          case 93: // nl.pellatix.edition.data.EditionPushSectionsDataSourceImpl(singletonCImpl.userPreferencesDataSourceImpl())
          return (T) new EditionPushSectionsDataSourceImpl(singletonCImpl.userPreferencesDataSourceImpl());

          case 94: // nl.pellatix.edition.injection.DataSourceModule_ProvideInAppReviewJulianDaysDataSourceFactory.provideInAppReviewJulianDaysDataSource(singletonCImpl.provideDefaultSharedPreferencesProvider.get())
          return (T) DataSourceModule_ProvideInAppReviewJulianDaysDataSourceFactory.provideInAppReviewJulianDaysDataSource(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 95: // nl.pellatix.edition.feed.di.FeedDataModule_Companion_ProvideFeedApiFactory.provideFeedApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          return (T) FeedDataModule_Companion_ProvideFeedApiFactory.provideFeedApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 96: // nl.pellatix.edition.injection.UtilityModule_ProvideOnboardingFlowConfigLogicFactory.provideOnboardingFlowConfigLogic(context())
          return (T) UtilityModule_ProvideOnboardingFlowConfigLogicFactory.provideOnboardingFlowConfigLogic(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 97: // nl.pellatix.edition.injection.DataSourceModule_ProvideServiceMenuDataSourceFactory.provideServiceMenuDataSource(context(), singletonCImpl.appFeature())
          return (T) DataSourceModule_ProvideServiceMenuDataSourceFactory.provideServiceMenuDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appFeature());

          case 98: // nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideMarketingPositionsAnalyticsDelegateFactory.provideMarketingPositionsAnalyticsDelegate(singletonCImpl.provideAnalyticsDispatcherProvider.get())
          // The marketing delegate wraps the analytics dispatcher of id 4. Resolving it therefore
          // triggers every dependency listed in case 4.
          return (T) AnalyticsModule_Companion_ProvideMarketingPositionsAnalyticsDelegateFactory.provideMarketingPositionsAnalyticsDelegate(singletonCImpl.provideAnalyticsDispatcherProvider.get());

          case 99: // nl.pellatix.edition.injection.RepositoryModule_ProvidePdfViewerRepositoryFactory.providePdfViewerRepository(context(), nl.pellatix.edition.injection.UtilityModule_ProvideDefaultLocaleFactory.provideDefaultLocale(), singletonCImpl.trackingManager())
          return (T) RepositoryModule_ProvidePdfViewerRepositoryFactory.providePdfViewerRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), UtilityModule_ProvideDefaultLocaleFactory.provideDefaultLocale(), singletonCImpl.trackingManager());

          // An id outside 0 through 99 means a provider was created with a number this switch does
          // not know. Failing with AssertionError makes that wiring error visible on first use
          // instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
