package nl.pellatix.edition.application;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import nl.pellatix.common.DpgBrand;
import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.config.core.data.provider.FirebaseRemoteConfigManager;
import nl.pellatix.config.core.domain.DebugInteractor;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideFirebaseAppFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvidePackageManagerFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideRemoteConfigFactory;
import nl.pellatix.domain.myenvironment.MyEnvironmentRepository;
import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository;
import nl.pellatix.edition.advertisement.data.AdvertisementRepository;
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.advertisement.presentation.AdvertisementLoadingDelegateImpl;
import nl.pellatix.edition.advertisement.presentation.AdvertisementLoadingHandler;
import nl.pellatix.edition.article.data.datasource.remote.ArticleApi;
import nl.pellatix.edition.article.data.repository.ArticleRepositoryImpl;
import nl.pellatix.edition.article.domain.usecase.GetLiveBlogMomentsUseCase;
import nl.pellatix.edition.article.domain.usecase.GetLiveBlogNewMomentsCountUseCase;
import nl.pellatix.edition.article.mappers.ArticleTypeMapper;
import nl.pellatix.edition.article.mappers.button.LiveBlogNewMomentsButtonMapper;
import nl.pellatix.edition.article.presentation.live.LiveBlogMomentsDelegateImpl;
import nl.pellatix.edition.bookmark.data.datasource.FailedBookmarksDataSource;
import nl.pellatix.edition.bookmark.data.datasource.store.DeviceBookmarkStore;
import nl.pellatix.edition.bookmark.data.datasource.store.MemoryBookmarkStore;
import nl.pellatix.edition.bookmark.domain.IsBookmarkingEnabledUseCase;
import nl.pellatix.edition.cloud.messaging.di.NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory;
import nl.pellatix.edition.component.navigation.DeeplinkDestinationConverterImpl;
import nl.pellatix.edition.component.navigation.DeeplinkHandlerImpl;
import nl.pellatix.edition.component.navigation.DeeplinkMatcher;
import nl.pellatix.edition.component.navigation.DeeplinkUrlExtractor;
import nl.pellatix.edition.consent.data.repository.ConsentConfigurationRepositoryImpl;
import nl.pellatix.edition.data.bottombar.BottomBarItemDataSource;
import nl.pellatix.edition.di.BuildConfigModule;
import nl.pellatix.edition.di.BuildConfigModule_ProvideApplicationIdFactory;
import nl.pellatix.edition.di.BuildConfigModule_ProvideBaseApplicationIdFactory;
import nl.pellatix.edition.di.SharedAnalyticsModule_Companion_ProvideUsabillaTrackerFactory;
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PdfTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PushTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker;
import nl.pellatix.edition.domain.bottombar.SelectBottomBarTabUseCase;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideGetAccessTokenUseCaseFactory;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideGetUserEmailAddressUseCaseFactory;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideGetUserIdUseCaseFactory;
import nl.pellatix.edition.identity.di.IdentityFeatureModule_ProvideIsLoggedInUseCaseFactory;
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase;
import nl.pellatix.edition.identity.domain.usecase.GetUserEmailAddressUseCase;
import nl.pellatix.edition.identity.domain.usecase.GetUserIdUseCase;
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase;
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsTrackerFactory;
import nl.pellatix.edition.injection.TemptationModule_ProvideTemptationBuilderFactory;
import nl.pellatix.edition.injection.TemptationModule_ProvideTemptationInteractorFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideAppBaseUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideBaseUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideBffBaseUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideCredentialsRedirectUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideHomeBaseBaseUrlFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideAssetLocatorFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideNotificationManagerFactory;
import nl.pellatix.edition.navigation.RouterImpl;
import nl.pellatix.edition.navigation.TemptationRouter;
import nl.pellatix.edition.push.repository.PushPermissionsRepositoryImpl;
import nl.pellatix.edition.push.repository.PushRepository;
import nl.pellatix.edition.push.usecase.SyncPushCategoriesUseCase;
import nl.pellatix.edition.push.usecase.UpdatePushNotificationPermissionsUseCase;
import nl.pellatix.edition.repositories.BottomTabBarConfigRepository;
import nl.pellatix.edition.repositories.BottomTabBarConfigRepositoryImpl;
import nl.pellatix.edition.repositories.DownloadArticleRepository;
import nl.pellatix.edition.repositories.DownloadRepository;
import nl.pellatix.edition.repositories.article.AssetLocator;
import nl.pellatix.edition.repositories.marketingposition.temptation.TemptationBuilders;
import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper;
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository;
import nl.pellatix.edition.temptation.domain.repository.TemptationInteractor;
import nl.pellatix.edition.ui.marketingposition.PayWallRouterImpl;
import nl.pellatix.network.AdvertisementIdProvider;
import nl.pellatix.network.di.NetworkModule;
import nl.pellatix.network.di.NetworkModule_ProvidesAkamaiBaseUrlFactory;
import nl.pellatix.network.httpnetwork.ApiHostRepo;
import nl.pellatix.network.httpnetwork.ApiHostResolver;
import nl.pellatix.network.retrofit.interceptor.AdvertisementIdAdderInterceptor;

import okhttp3.HttpUrl;

/**
 * Dagger-generated component that wires the application's singleton dependencies, with
 * factory helper methods for analytics, configuration, navigation, identity, bookmarks,
 * push and article features.
 */
@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * Each private factory method below builds a fresh object graph on every call, while values read
   * through a Provider field are obtained by calling get() on that provider; only the provider
   * decides whether get() returns a shared instance.
   */
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {

    private final ApplicationContextModule applicationContextModule;

    private final BuildConfigModule buildConfigModule;

    private final NetworkModule networkModule;

    /**
     * The Provider fields are not final, so they must hold a provider before any method that calls
     * get() on them runs; calling get() through an unassigned field throws NullPointerException.
     */
    private Provider<ApiHostRepo> providesApiHostRepoProvider;

    private Provider<DpgBrand> providesDpgBrandProvider;

    /**
     * Two SharedPreferences providers exist side by side. This one feeds
     * FirebaseRemoteConfigManager; provideBookmarkPreferencesProvider2 feeds DeviceBookmarkStore.
     * Keep them apart when editing, since swapping them changes which preferences each consumer
     * reads and writes.
     */
    private Provider<SharedPreferences> provideBookmarkPreferencesProvider;

    private Provider<ConfigProvider> provideConfigProvider;

    private Provider<AdvertisementIdProvider> advertisementIdProvider;

    private Provider<SharedPreferences> provideBookmarkPreferencesProvider2;

    private Provider<Json> provideJsonProvider;

    private Provider<AdvertisementRepository> bindAdvertisementRepositoryProvider;

    private Provider<PushRepository> providePushRepositoryProvider;

    private Provider<AuthenticationFlowHelper> provideAuthenticationFlowHelperProvider;

    private Provider<DownloadRepository> provideDownloadRepositoryProvider;

    private Provider<DownloadArticleRepository> provideDownloadArticleRepositoryProvider;

    private Provider<ApiHostResolver> provideApiHostResolverProvider;

    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;

    private Provider<TemptationWrapper> provideArticleTemptationWrapperProvider;

    private Provider<TemptationWrapper> provideMobileEditionTemptationWrapperProvider;

    private Provider<TemptationWrapper> provideTabletTemptationWrapperProvider;

    private Provider<BottomTabBarConfigRepository> provideBottomTabBarConfigRepositoryProvider;

    private Provider<MyEnvironmentRepository> provideMyEnvironmentRepositoryProvider;

    private Provider<PayWallRepository> providesPayWallRepositoryProvider;

    private Provider<TemptationRouter> provideTemptationRouterProvider;

    private Provider<ArticleApi> provideArticleApiProvider;

    private Provider<AdvertisementConfigRepository> provideAdvertisementConfigRepositoryProvider;

    private AnalyticsTracker analyticsTracker() {
      // Each call creates a new AnalyticsTracker from the application context; nothing here caches
      // it.
      return AnalyticsModule_Companion_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private FirebaseApp firebaseApp() {
      return ConfigModule_Companion_ProvideFirebaseAppFactory.provideFirebaseApp(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private FirebaseRemoteConfig firebaseRemoteConfig() {
      // firebaseApp() is called again here, so every remote config lookup goes through a fresh
      // provideFirebaseApp call before provideRemoteConfig.
      return ConfigModule_Companion_ProvideRemoteConfigFactory.provideRemoteConfig(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), firebaseApp());
    }

    private FirebaseRemoteConfigManager firebaseRemoteConfigManager() {
      // The release flag comes from buildConfigModule on every call, not from a cached value.
      return new FirebaseRemoteConfigManager(firebaseRemoteConfig(), provideBookmarkPreferencesProvider.get(), buildConfigModule.provideIsReleaseBuild());
    }

    private PackageManager packageManager() {
      return ConfigModule_Companion_ProvidePackageManagerFactory.providePackageManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GetAccessTokenUseCase getAccessTokenUseCase() {
      return IdentityDomainModule_Companion_ProvideGetAccessTokenUseCaseFactory.provideGetAccessTokenUseCase(authRepositoryImpl());
    }

    private String applicationIdString() {
      return BuildConfigModule_ProvideApplicationIdFactory.provideApplicationId(buildConfigModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private DebugInteractor debugInteractor() {
      // Argument order must follow the DebugInteractor constructor. The package manager, user id,
      // token and application id are rebuilt per call, while the host repo, advertisement id and
      // brand come through their providers.
      return new DebugInteractor(packageManager(), providesApiHostRepoProvider.get(), NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory.provideFirebaseInstanceIdRepository(), getUserIdBlockingUseCase(), getAccessTokenUseCase(), advertisementIdProvider.get(), providesDpgBrandProvider.get(), applicationIdString());
    }

    private GetAdvertisementPageViewIdUseCase getAdvertisementPageViewIdUseCase() {
      // Every call builds its own use case around whatever
      // bindAdvertisementRepositoryProvider.get() returns.
      return new GetAdvertisementPageViewIdUseCase(bindAdvertisementRepositoryProvider.get());
    }

    private PushTracker pushTracker() {
      // All trackers from pushTracker() to editionTracker() wrap the same kind of
      // AnalyticsDispatcher from provideAnalyticsDispatcherProvider. They differ only in type, and
      // each call returns a new tracker object.
      return new PushTracker(provideAnalyticsDispatcherProvider.get());
    }

    private CnvTracker cnvTracker() {
      return new CnvTracker(provideAnalyticsDispatcherProvider.get());
    }

    private UsabillaTracker usabillaTracker() {
      // Unlike the other trackers, the Usabilla tracker is built from the application context and
      // never touches the analytics dispatcher.
      return SharedAnalyticsModule_Companion_ProvideUsabillaTrackerFactory.provideUsabillaTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ScreenViewTracker screenViewTracker() {
      return new ScreenViewTracker(provideAnalyticsDispatcherProvider.get());
    }

    private PdfTracker pdfTracker() {
      return new PdfTracker(provideAnalyticsDispatcherProvider.get());
    }

    private ArticleTracker articleTracker() {
      return new ArticleTracker(provideAnalyticsDispatcherProvider.get());
    }

    private FeedTracker feedTracker() {
      return new FeedTracker(provideAnalyticsDispatcherProvider.get());
    }

    private EditionTracker editionTracker() {
      return new EditionTracker(provideAnalyticsDispatcherProvider.get());
    }

    private AdvertisementIdAdderInterceptor advertisementIdAdderInterceptor() {
      return new AdvertisementIdAdderInterceptor(advertisementIdProvider.get());
    }

    private HttpUrl bffBaseUrlHttpUrl() {
      return UrlModule_ProvideBffBaseUrlFactory.provideBffBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private HttpUrl appBaseUrlHttpUrl() {
      return UrlModule_ProvideAppBaseUrlFactory.provideAppBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private NotificationManagerCompat notificationManagerCompat() {
      return UtilityModule_ProvideNotificationManagerFactory.provideNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private PushPermissionsRepositoryImpl pushPermissionsRepositoryImpl() {
      // Each call gets a NotificationManagerCompat from the module, so the permissions repository
      // is rebuilt on every call too.
      return new PushPermissionsRepositoryImpl(notificationManagerCompat());
    }

    private UpdatePushNotificationPermissionsUseCase updatePushNotificationPermissionsUseCase() {
      return new UpdatePushNotificationPermissionsUseCase(pushPermissionsRepositoryImpl());
    }

    private SyncPushCategoriesUseCase syncPushCategoriesUseCase() {
      return new SyncPushCategoriesUseCase(providePushRepositoryProvider.get());
    }

    private DeviceBookmarkStore deviceBookmarkStore() {
      // Bookmarks on the device go through the second bookmark preferences provider and the shared
      // Json provider.
      return new DeviceBookmarkStore(provideBookmarkPreferencesProvider2.get(), provideJsonProvider.get());
    }

    private FailedBookmarksDataSource failedBookmarksDataSource() {
      // A new MemoryBookmarkStore is created on every call, so two FailedBookmarksDataSource
      // instances obtained here never share in-memory bookmark state. Only the device store's
      // backing preferences can be shared between them.
      return new FailedBookmarksDataSource(deviceBookmarkStore(), new MemoryBookmarkStore());
    }

    private IsLoggedInUseCase isLoggedInUseCase() {
      return IdentityFeatureModule_ProvideIsLoggedInUseCaseFactory.provideIsLoggedInUseCase(provideAuthenticationFlowHelperProvider.get());
    }

    private IsBookmarkingEnabledUseCase isBookmarkingEnabledUseCase() {
      return new IsBookmarkingEnabledUseCase(provideConfigProvider.get(), appFeature());
    }

    private AssetLocator assetLocator() {
      return UtilityModule_ProvideAssetLocatorFactory.provideAssetLocator(provideDownloadRepositoryProvider.get(), provideDownloadArticleRepositoryProvider.get());
    }

    private DeeplinkMatcher deeplinkMatcher() {
      // A new DeeplinkUrlExtractor is created here, separate from the one passed in
      // deeplinkDestinationConverterImpl(). Two extractor instances exist per converter.
      return new DeeplinkMatcher(provideApiHostResolverProvider.get(), providesDpgBrandProvider.get(), new DeeplinkUrlExtractor());
    }

    private DeeplinkDestinationConverterImpl deeplinkDestinationConverterImpl() {
      // isLoggedInUseCase() is rebuilt per call from the authentication flow helper provider.
      return new DeeplinkDestinationConverterImpl(deeplinkMatcher(), new DeeplinkUrlExtractor(), isLoggedInUseCase());
    }

    private BottomBarItemDataSource bottomBarItemDataSource() {
      return new BottomBarItemDataSource(providesDpgBrandProvider.get(), provideConfigProvider.get());
    }

    private BottomTabBarConfigRepositoryImpl bottomTabBarConfigRepositoryImpl() {
      // The repository built here is not the one SelectBottomBarTabUseCase uses. That use case
      // reads provideBottomTabBarConfigRepositoryProvider instead.
      return new BottomTabBarConfigRepositoryImpl(bottomBarItemDataSource());
    }

    private SelectBottomBarTabUseCase selectBottomBarTabUseCase() {
      return new SelectBottomBarTabUseCase(provideBottomTabBarConfigRepositoryProvider.get());
    }

    private GetUserIdUseCase getUserIdUseCase() {
      return IdentityDomainModule_Companion_ProvideGetUserIdUseCaseFactory.provideGetUserIdUseCase(authRepositoryImpl());
    }

    private HttpUrl myAccountBaseUrlHttpUrl() {
      return UrlModule_ProvideBaseUrlFactory.provideBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ConsentConfigurationRepositoryImpl consentConfigurationRepositoryImpl() {
      return new ConsentConfigurationRepositoryImpl(provideDefaultSharedPreferencesProvider.get());
    }

    private TemptationInteractor temptationInteractor() {
      return TemptationModule_ProvideTemptationInteractorFactory.provideTemptationInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appFeature());
    }

    private RouterImpl routerImpl() {
      // Argument order must match the RouterImpl constructor. Each call builds a new deeplink
      // converter, user id use cases and bottom bar use case, and also calls trackingManager() and
      // webContentIntegration().
      return new RouterImpl(selectBottomBarTabUseCase(), provideApiHostResolverProvider.get(), provideConfigProvider.get(), deeplinkDestinationConverterImpl(), getUserIdBlockingUseCase(), getUserIdUseCase(), provideMyEnvironmentRepositoryProvider.get(), providesPayWallRepositoryProvider.get(), provideTemptationRouterProvider.get(), trackingManager(), webContentIntegration());
    }

    private DeeplinkHandlerImpl deeplinkHandlerImpl() {
      // deeplinkDestinationConverterImpl() runs twice for one handler: once for the handler itself
      // and once inside routerImpl(). The handler and its router therefore hold different
      // converter instances.
      return new DeeplinkHandlerImpl(deeplinkDestinationConverterImpl(), routerImpl());
    }

    private PayWallRouterImpl payWallRouterImpl() {
      // appFeatureProvider() is passed here rather than appFeature(), so the paywall router
      // receives whatever that method returns instead of a resolved feature value.
      return new PayWallRouterImpl(routerImpl(), provideTemptationRouterProvider.get(), provideAuthenticationFlowHelperProvider.get(), appFeatureProvider(), isLoggedInUseCase());
    }

    private HttpUrl credentialsRedirectUrlHttpUrl() {
      return UrlModule_ProvideCredentialsRedirectUrlFactory.provideCredentialsRedirectUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private String baseApplicationIdString() {
      return BuildConfigModule_ProvideBaseApplicationIdFactory.provideBaseApplicationId(buildConfigModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GetUserEmailAddressUseCase getUserEmailAddressUseCase() {
      return IdentityDomainModule_Companion_ProvideGetUserEmailAddressUseCaseFactory.provideGetUserEmailAddressUseCase(authRepositoryImpl());
    }

    private AdvertisementLoadingHandler advertisementLoadingHandler() {
      return new AdvertisementLoadingHandler(getAdvertisementPageViewIdUseCase(), provideAdvertisementConfigRepositoryProvider.get());
    }

    private AdvertisementLoadingDelegateImpl advertisementLoadingDelegateImpl() {
      return new AdvertisementLoadingDelegateImpl(advertisementLoadingHandler());
    }

    private String akamaiBaseUrlString() {
      // The base URL string is derived from networkModule, the current ApiHostRepo and the brand
      // at call time, so changing the host repo changes later results.
      return NetworkModule_ProvidesAkamaiBaseUrlFactory.providesAkamaiBaseUrl(networkModule, providesApiHostRepoProvider.get(), providesDpgBrandProvider.get());
    }

    private TemptationBuilders temptationBuilders() {
      // The three temptation wrappers come in the order article, mobile edition, tablet. Keep that
      // order aligned with the provideTemptationBuilder parameters, because they share one type
      // and a swap would still compile.
      return TemptationModule_ProvideTemptationBuilderFactory.provideTemptationBuilder(provideArticleTemptationWrapperProvider.get(), provideMobileEditionTemptationWrapperProvider.get(), provideTabletTemptationWrapperProvider.get(), appFeature());
    }

    private ArticleRepositoryImpl articleRepositoryImpl() {
      // Each call wraps the ArticleApi from its provider in a new repository.
      return new ArticleRepositoryImpl(provideArticleApiProvider.get());
    }

    private HttpUrl homeBaseUrlHttpUrl() {
      return UrlModule_ProvideHomeBaseBaseUrlFactory.provideHomeBaseBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GetLiveBlogNewMomentsCountUseCase getLiveBlogNewMomentsCountUseCase() {
      // This use case and getLiveBlogMomentsUseCase() each get their own ArticleRepositoryImpl.
      // Both still call through the same provideArticleApiProvider.
      return new GetLiveBlogNewMomentsCountUseCase(articleRepositoryImpl());
    }

    private GetLiveBlogMomentsUseCase getLiveBlogMomentsUseCase() {
      return new GetLiveBlogMomentsUseCase(articleRepositoryImpl());
    }

    private ArticleTypeMapper articleTypeMapper() {
      return new ArticleTypeMapper(providesDpgBrandProvider.get());
    }

    private LiveBlogNewMomentsButtonMapper liveBlogNewMomentsButtonMapper() {
      return new LiveBlogNewMomentsButtonMapper(articleTypeMapper());
    }

    private LiveBlogMomentsDelegateImpl liveBlogMomentsDelegateImpl() {
      // The delegate combines the new-moments count, the moments list and the button mapper. The
      // button mapper depends on the brand through ArticleTypeMapper.
      return new LiveBlogMomentsDelegateImpl(getLiveBlogNewMomentsCountUseCase(), getLiveBlogMomentsUseCase(), liveBlogNewMomentsButtonMapper());
    }

  }
}
