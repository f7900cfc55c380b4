package nl.pellatix.edition.application;
import android.content.SharedPreferences;
import androidx.lifecycle.SavedStateHandle;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.squareup.moshi.Moshi;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import nl.pellatix.common.AppFeature;
import nl.pellatix.common.DpgBrand;
import nl.pellatix.common.network.NetworkStateProvider;
import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.config.onboarding.OnboardingUserValuesDataSource;
import nl.pellatix.data.section.mapper.SectionDefinitionDataModelToDomain;
import nl.pellatix.domain.myenvironment.MyEnvironmentRepository;
import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository;
import nl.pellatix.edition.advertisement.data.AdvertisementRepository;
import nl.pellatix.edition.article.data.datasource.remote.ArticleApi;
import nl.pellatix.edition.bookmark.data.BookmarkControllerImpl;
import nl.pellatix.edition.bookmark.data.datasource.remote.BookmarkApi;
import nl.pellatix.edition.bookmark.data.repository.BookmarkRepositoryImpl;
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper;
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository;
import nl.pellatix.edition.cloud.messaging.token.UpdatePushTokenRepository;
import nl.pellatix.edition.component.web.domain.CredentialedContentRepository;
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase;
import nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository;
import nl.pellatix.edition.data.EditionPushBannerRepository;
import nl.pellatix.edition.data.EditionPushSectionsDataSource;
import nl.pellatix.edition.data.EditionPushSectionsDataSourceImpl;
import nl.pellatix.edition.data.EditionToggleStateRepositoryImpl;
import nl.pellatix.edition.data.FetchPdfFileApi;
import nl.pellatix.edition.data.MobileEditionLocalRepositoryImpl;
import nl.pellatix.edition.data.MobileEditionRepositoryImpl;
import nl.pellatix.edition.data.PdfImageDataSource;
import nl.pellatix.edition.data.PdfImageDataSourceImpl;
import nl.pellatix.edition.di.BuildConfigModule;
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache;
import nl.pellatix.edition.domain.analytics.AnalyticsRegistry;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegate;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegateImpl;
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.domain.analytics.dispatcher.MutableEventFactory;
import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase;
import nl.pellatix.edition.domain.repository.MobileEditionRepository;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDB;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDao;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl;
import nl.pellatix.edition.feed.data.remote.FeedApi;
import nl.pellatix.edition.identity.data.datasource.local.impl.LocalUserInfoDataSourceImpl;
import nl.pellatix.edition.identity.data.repository.AuthRepositoryImpl;
import nl.pellatix.edition.identity.data.repository.UserInfoRepositoryImpl;
import nl.pellatix.edition.identity.di.IdentityFeatureModule_ProvideAuthAnalyticsDelegateFactory;
import nl.pellatix.edition.identity.domain.model.AuthTokensHolder;
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper;
import nl.pellatix.edition.identity.utils.AuthAnalyticsDelegate;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideMutableEventFactoryFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideAppFeatureFactory;
import nl.pellatix.edition.integration.AdvertisementRepositoryImpl;
import nl.pellatix.edition.integration.TrackingHandler;
import nl.pellatix.edition.integration.UserProfileHandler;
import nl.pellatix.edition.legacy.services.pdf.PdfViewerRepository;
import nl.pellatix.edition.navigation.TemptationRouter;
import nl.pellatix.edition.push.remote.BffPushNotificationApi;
import nl.pellatix.edition.push.repository.PushRepository;
import nl.pellatix.edition.repositories.BottomTabBarConfigRepository;
import nl.pellatix.edition.repositories.ConnectivityManagerWrapper;
import nl.pellatix.edition.repositories.DownloadArticleRepository;
import nl.pellatix.edition.repositories.DownloadRepository;
import nl.pellatix.edition.repositories.DynamicFeatureRepository;
import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository;
import nl.pellatix.edition.repositories.InAppReviewJulianDaysDataSource;
import nl.pellatix.edition.repositories.TabletEditionRepository;
import nl.pellatix.edition.repositories.TrackingConfigRepository;
import nl.pellatix.edition.repositories.UserProfileConfigRepository;
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepositoryImpl;
import nl.pellatix.edition.repositories.article.EditionFileSystem;
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository;
import nl.pellatix.edition.repositories.cnv.CnvArticlesRepository;
import nl.pellatix.edition.repositories.cnv.CnvPageRepository;
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository;
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository;
import nl.pellatix.edition.repositories.edition.DraftEditionRepository;
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository;
import nl.pellatix.edition.repositories.push.OnboardingRepository;
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuDataSource;
import nl.pellatix.edition.search.remote.BffSearchApi;
import nl.pellatix.edition.search.repository.SearchRepository;
import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper;
import nl.pellatix.edition.temptation.domain.TemptationAnalyticsDelegate;
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository;
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManager;
import nl.pellatix.edition.util.httpnetwork.BasicAuthHelper;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingFlowConfigLogic;
import nl.pellatix.edition.web.embedded.content.data.remote.EmbeddedContentPatternApi;
import nl.pellatix.local.AppDataStorage;
import nl.pellatix.network.AdvertisementIdProvider;
import nl.pellatix.network.api.DossierApi;
import nl.pellatix.network.api.LiveArticleApi;
import nl.pellatix.network.api.SectionsListApi;
import nl.pellatix.network.api.article.DownloadArticleApi;
import nl.pellatix.network.api.cnv.FetchCnvApi;
import nl.pellatix.network.api.download.DownloadFileApi;
import nl.pellatix.network.api.edition.DownloadArchiveApi;
import nl.pellatix.network.api.edition.DownloadEditionApi;
import nl.pellatix.network.api.edition.FetchEomArchiveApi;
import nl.pellatix.network.api.edition.FetchMobileEditionApi;
import nl.pellatix.network.api.push.UpdatePushTokenApi;
import nl.pellatix.network.di.NetworkModule;
import nl.pellatix.network.httpnetwork.ApiHostRepo;
import nl.pellatix.network.httpnetwork.ApiHostResolver;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;
import nl.pellatix.network.retrofit.RetrofitBuilder;
import nl.pellatix.ui.di.DpgBrandModule;
import okhttp3.OkHttpClient;

/**
 * Root component for the application graph. It holds one provider field per binding and builds the
 * child components. Provider fields stay null until the constructor's initialize steps assign
 * them.
 */
@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * Builder for the per-ViewModel component. Both the SavedStateHandle and the ViewModelLifecycle
   * must be set before build(). The parent references are fixed at construction, so every
   * ViewModelC made here shares the same singleton and activity-retained graph.
   */
  private static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws NullPointerException on a null handle, so a missing value fails here
      // rather than later inside a ViewModel.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null is rejected in the same way as for the handle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Each call creates a new ViewModelCImpl. Calling it twice on the same builder gives two
     * independent components that share the same handle and lifecycle.
     */
    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the setter was
      // never called. The order of these two checks only decides which missing value gets reported
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Singleton-scope graph. Bindings held in Provider fields are created through those providers.
   * The private helper methods below build a new object on every call unless they go through a
   * field.
   */
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final DpgBrandModule dpgBrandModule;

    private final BuildConfigModule buildConfigModule;

    private final NetworkModule networkModule;

    /**
     * Self-reference that gets passed to nested builders and components, so they can reach
     * singleton bindings through one typed field.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    private Provider<AuthTokensHolder> provideAuthTokenHolderProvider;

    private Provider<AuthenticationFlowHelper> provideAuthenticationFlowHelperProvider;

    private Provider<DpgBrand> providesDpgBrandProvider;

    private Provider<OnboardingUserValuesDataSource> provideOnboardingUserValuesDataSourceProvider;

    private Provider<Moshi> provideMoshiParserProvider;

    private Provider<Json> provideJsonProvider;

    private Provider<CoroutineScope> applicationScopeProvider;

    private Provider<OkHttpClient> provideOkHttpClientWithBearerAndBasicFallbackProvider;

    private Provider<OkHttpClient> provideOkHttpClientNoneProvider;

    private Provider<RetrofitBuilder> provideRetrofitBuilderProvider;

    private Provider<LegacyMoshiRetrofitBuilder> provideLegacyMoshiRetrofitBuilderProvider;

    private Provider<ChuckerInterceptor> provideChuckerProvider;

    private Provider<ApiHostResolver> provideApiHostResolverProvider;

    private Provider<AdvertisementIdProvider> advertisementIdProvider;

    private Provider<OkHttpClient> provideOkHttpClientWithBearerOnlyProvider;

    private Provider<ApiHostRepo> providesApiHostRepoProvider;

    private Provider<PrivacyWallIntegrationDelegateImpl> privacyWallIntegrationDelegateImplProvider;

    private Provider<PrivacyWallIntegrationDelegate> providePrivacyWallIntegrationDelegateProvider;

    private Provider<PrivacyWallIntegration> providePrivacyWallIntegrationProvider;

    private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;

    private Provider<BookmarkApi> provideBookmarkApiProvider;

    /**
     * There are two SharedPreferences bindings for bookmarks, plus a default one. They are kept
     * apart by field name only, so swapping them would point a consumer at the wrong preferences
     * file without any type error.
     */
    private Provider<SharedPreferences> provideBookmarkPreferencesProvider;

    private Provider<SharedPreferences> provideBookmarkPreferencesProvider2;

    private Provider<BookmarkControllerImpl> bookmarkControllerImplProvider;

    private Provider<ReadHistoryDao> provideReadHistoryDaoProvider;

    private Provider<ReadHistoryRepositoryImpl> readHistoryRepositoryImplProvider;

    private Provider<ReadHistoryDB> provideReadHistoryDBProvider;

    private Provider<BookmarkRepositoryImpl> bookmarkRepositoryImplProvider;

    private Provider<MobileEditionLocalRepositoryImpl> mobileEditionLocalRepositoryImplProvider;

    private Provider<ArticleApi> provideArticleApiProvider;

    private Provider<TemptationWrapper> provideArticleTemptationWrapperProvider;

    private Provider<DownloadFileApi> provideDownloadFileApiProvider;

    private Provider<DownloadRepository> provideDownloadRepositoryProvider;

    private Provider<FeedApi> provideFeedApiProvider;

    private Provider<LiveArticleApi> provideLiveArticleApiProvider;

    private Provider<DossierApi> provideDossierApiProvider;

    private Provider<SectionsListApi> provideSectionsListApiProvider;

    private Provider<File> provideFileDirectoryProvider;

    private Provider<File> provideCacheDirectoryProvider;

    private Provider<File> provideEditionCacheDirectoryProvider;

    private Provider<File> provideEditionJsonCacheFileProvider;

    private Provider<DownloadEditionApi> provideEditionContentDataSourceProvider;

    private Provider<DownloadArchiveApi> provideDownloadArchiveApiProvider;

    private Provider<FetchEomArchiveApi> provideFetchEomArchiveDataSourceProvider;

    private Provider<FetchMobileEditionApi> provideFetchMobileEditionApiProvider;

    private Provider<NetworkStateProvider> provideNetworkStateRepositoryProvider;

    private Provider<MobileEditionRepositoryImpl> mobileEditionRepositoryImplProvider;

    /**
     * The mangled name is kept as is. It is the provider the MobileEditionRepository interface
     * resolves to.
     */
    private Provider<MobileEditionRepository> bindMobileEditionRepository$domain_data_edition_releaseProvider;

    private Provider<TemptationWrapper> provideMobileEditionTemptationWrapperProvider;

    private Provider<AppDataStorage> provideAppDataStorageProvider;

    private Provider<ServiceMenuDataSource> provideServiceMenuDataSourceProvider;

    private Provider<AdvertisementConfigurationCache> provideAdvertisementConfigCacheProvider;

    private Provider<AdvertisementConfigRepository> provideAdvertisementConfigRepositoryProvider;

    private Provider<EditionToggleStateRepositoryImpl> editionToggleStateRepositoryImplProvider;

    private Provider<AdvertisementRepositoryImpl> providesAdvertisementRepositoryImplProvider;

    private Provider<AdvertisementRepository> bindAdvertisementRepositoryProvider;

    private Provider<BasicAuthHelper> provideBasicAuthHelperProvider;

    private Provider<DraftEditionRepository> provideDraftEditionRepositoryProvider;

    private Provider<PreflightEditionRepository> providePreflightEditionRepositoryProvider;

    private Provider<CachingTabletEditionRepository> provideCachingTabletEditionRepositoryProvider;

    private Provider<TabletEditionRepository> provideTabletEditionRepositoryProvider;

    private Provider<TemptationWrapper> provideTabletTemptationWrapperProvider;

    private Provider<PayWallRepository> providesPayWallRepositoryProvider;

    private Provider<FetchCnvApi> provideFetchCnvApiProvider;

    private Provider<CnvArticlesRepository> cnvArticlesRepositoryProvider;

    private Provider<CnvPageRepository> provideCnvPageRepositoryProvider;

    private Provider<MyEnvironmentRepository> provideMyEnvironmentRepositoryProvider;

    private Provider<BffSearchApi> provideBffSearchApiProvider;

    private Provider<SearchRepository> provideSearchRepositoryProvider;

    private Provider<UpdatePushTokenApi> provideUpdatePushTokenApiProvider;

    private Provider<UpdatePushTokenRepository> provideUpdatePushTokenRepositoryProvider;

    private Provider<AnalyticsRegistry> provideAnalyticsRegistryProvider;

    private Provider<DownloadArticleApi> provideDownloadArticleApiProvider;

    private Provider<DownloadArticleRepository> provideDownloadArticleRepositoryProvider;

    private Provider<FetchPdfFileApi> provideFetchPdfFileApiProvider;

    private Provider<EditionPushBannerRepository> provideEomFeedPushToggleRepositoryProvider;

    private Provider<InAppReviewJulianDaysDataSource> provideInAppReviewJulianDaysDataSourceProvider;

    private Provider<ConnectivityManagerWrapper> provideConnectivityManagerWrapperProvider;

    private Provider<PushTokenRepository> providePushTokenRepositoryProvider;

    private Provider<BffPushNotificationApi> provideBFFPushCategoriesApiProvider;

    private Provider<ConfigProvider> provideConfigProvider;

    private Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider;

    private Provider<TabletEditionContentRepository> provideTabletEditionContentRepositoryProvider;

    private Provider<PdfViewerRepository> providePdfViewerRepositoryProvider;

    private Provider<PushRepository> providePushRepositoryProvider;

    private Provider<TemptationRouter> provideTemptationRouterProvider;

    private Provider<OnboardingFlowConfigLogic> provideOnboardingFlowConfigLogicProvider;

    private Provider<TemptationAnalyticsDelegate> provideMarketingPositionsAnalyticsDelegateProvider;

    private Provider<DarkmodePreferenceRepository> provideDarkmodePreferenceRepositoryProvider;

    private Provider<EditionPushSectionsDataSourceImpl> editionPushSectionsDataSourceImplProvider;

    private Provider<EditionPushSectionsDataSource> bindEditionPushSectionsDataSourceProvider;

    private Provider<EditionFileSystem> provideEditionFileSystemProvider;

    private Provider<GetDarkModePreferenceUseCase> provideGetDarkmodePreferenceUseCaseProvider;

    private Provider<PdfImageDataSourceImpl> pdfImageDataSourceImplProvider;

    private Provider<PdfImageDataSource> bindPdfImageDataSourceProvider;

    private Provider<WebContentIntegrationRepository> webContentIntegrationRepositoryProvider;

    private Provider<EmbeddedContentPatternApi> provideEmbeddedContentPatternApi$domain_data_web_libelleReleaseProvider;

    private Provider<CredentialedContentRepository> provideCredentialedContentRepositoryProvider;

    private Provider<ExternalContentResolveUseCase> provideExternalContentResolveUseCaseProvider;

    private Provider<SectionDefinitionDataModelToDomain> sectionDefinitionDataModelToDomainProvider;

    private Provider<FirebaseRemoteConfigRepository> provideFirebaseRemoteConfigRepositoryProvider;

    private Provider<UserProfileConfigRepository> provideUserProfileConfigRepositoryProvider;

    private Provider<UserProfileHandler> provideUserProfileHandlerProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<BottomTabBarConfigRepository> provideBottomTabBarConfigRepositoryProvider;

    private Provider<DynamicFeatureRepository> provideDynamicFeatureRepositoryProvider;

    private Provider<TrackingConfigRepository> provideTrackingConfigRepositoryProvider;

    private Provider<TrackingHandler> provideTrackingHandlerProvider;

    private Provider<OnboardingRepository> provideOnboardingRepositoryProvider;

    /**
     * Order matters. The modules are stored before initialize runs, and initialize runs before
     * initialize2. The split keeps each method within size limits, and providers set in the first
     * step may be read while the second builds its own. Any helper below that calls get() on a
     * field must not run before both steps have finished.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        BuildConfigModule buildConfigModuleParam, DpgBrandModule dpgBrandModuleParam,
        NetworkModule networkModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dpgBrandModule = dpgBrandModuleParam;
      this.buildConfigModule = buildConfigModuleParam;
      this.networkModule = networkModuleParam;
      // Any provider read before this call is still null and would throw NullPointerException.
      initialize(applicationContextModuleParam, buildConfigModuleParam, dpgBrandModuleParam, networkModuleParam);
      initialize2(applicationContextModuleParam, buildConfigModuleParam, dpgBrandModuleParam, networkModuleParam);

    }

    /**
     * DoubleCheck.lazy delays resolving the analytics dispatcher until the delegate first calls
     * get(). After that, the same Lazy returns the cached instance. Building the delegate
     * therefore does not force the dispatcher into existence.
     */
    private AuthAnalyticsDelegate authAnalyticsDelegate() {
      // A new AuthAnalyticsDelegate is made on each call. Only the dispatcher behind the Lazy is
      // shared, as far as the provider scopes it.
      return IdentityFeatureModule_ProvideAuthAnalyticsDelegateFactory.provideAuthAnalyticsDelegate(DoubleCheck.lazy(provideAnalyticsDispatcherProvider));
    }

    /**
     * Unscoped, so every call builds a new data source. They all read the default
     * SharedPreferences handed out by the singleton provider.
     */
    private LocalUserInfoDataSourceImpl localUserInfoDataSourceImpl() {
      return new LocalUserInfoDataSourceImpl(provideDefaultSharedPreferencesProvider.get());
    }

    /**
     * This also builds a new LocalUserInfoDataSourceImpl underneath. Two UserInfoRepositoryImpl
     * instances never share a data source object, even though they share the preferences.
     */
    private UserInfoRepositoryImpl userInfoRepositoryImpl() {
      return new UserInfoRepositoryImpl(localUserInfoDataSourceImpl());
    }

    /**
     * The token holder comes from a provider field and is shared. The user info repository is
     * built fresh for each AuthRepositoryImpl.
     */
    private AuthRepositoryImpl authRepositoryImpl() {
      return new AuthRepositoryImpl(provideAuthTokenHolderProvider.get(), userInfoRepositoryImpl());
    }

    /**
     * The module's provide method receives the value from appFeatureProvider(). It is built again
     * on every call.
     */
    private AppFeature appFeature() {
      return UtilityModule_ProvideAppFeatureFactory.provideAppFeature(appFeatureProvider());
    }

    /**
     * The factory needs both the AppFeature and the application Context from
     * ApplicationContextModule. The Context comes from the module instance stored in the
     * constructor, so that field must be set before this runs.
     */
    private MutableEventFactory mutableEventFactory() {
      return AnalyticsModule_Companion_ProvideMutableEventFactoryFactory.provideMutableEventFactory(appFeature(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each call builds a fresh chain: AuthRepositoryImpl, UserInfoRepositoryImpl,
     * LocalUserInfoDataSourceImpl and MutableEventFactory. The coroutine scope and the
     * authentication flow helper are taken from shared providers. Callers that keep state in the
     * returned object get their own copy.
     */
    private AnalyticsStateRepositoryImpl analyticsStateRepositoryImpl() {
      // The argument order must match the AnalyticsStateRepositoryImpl constructor: scope, flow
      // helper, auth repository, then event factory.
      return new AnalyticsStateRepositoryImpl(applicationScopeProvider.get(), provideAuthenticationFlowHelperProvider.get(), authRepositoryImpl(), mutableEventFactory());
    }

  }
}
