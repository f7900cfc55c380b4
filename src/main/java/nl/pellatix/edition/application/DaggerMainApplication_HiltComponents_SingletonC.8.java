package nl.pellatix.edition.application;
import android.content.SharedPreferences;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository;
import nl.pellatix.edition.advertisement.data.AdvertisementRepository;
import nl.pellatix.edition.article.data.datasource.remote.ArticleApi;
import nl.pellatix.edition.bookmark.data.BookmarkControllerImpl;
import nl.pellatix.edition.bookmark.data.datasource.remote.BookmarkApi;
import nl.pellatix.edition.bookmark.data.repository.BookmarkRepositoryImpl;
import nl.pellatix.edition.component.web.domain.CredentialedContentRepository;
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase;
import nl.pellatix.edition.data.EditionPushBannerRepository;
import nl.pellatix.edition.data.EditionPushSectionsDataSource;
import nl.pellatix.edition.data.EditionPushSectionsDataSourceImpl;
import nl.pellatix.edition.data.EditionToggleStateRepositoryImpl;
import nl.pellatix.edition.data.MobileEditionLocalRepositoryImpl;
import nl.pellatix.edition.data.MobileEditionRepositoryImpl;
import nl.pellatix.edition.data.PdfImageDataSource;
import nl.pellatix.edition.data.PdfImageDataSourceImpl;
import nl.pellatix.edition.di.BuildConfigModule;
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache;
import nl.pellatix.edition.domain.analytics.AnalyticsRegistry;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegateImpl;
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.domain.repository.MobileEditionRepository;
import nl.pellatix.edition.identity.domain.model.AuthTokensHolder;
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper;
import nl.pellatix.edition.push.remote.BffPushNotificationApi;
import nl.pellatix.edition.repositories.BottomTabBarConfigRepository;
import nl.pellatix.edition.repositories.ConnectivityManagerWrapper;
import nl.pellatix.edition.repositories.DownloadArticleRepository;
import nl.pellatix.edition.repositories.DownloadRepository;
import nl.pellatix.edition.repositories.DynamicFeatureRepository;
import nl.pellatix.edition.repositories.article.EditionFileSystem;
import nl.pellatix.edition.repositories.cnv.CnvArticlesRepository;
import nl.pellatix.edition.repositories.cnv.CnvPageRepository;
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository;
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository;
import nl.pellatix.edition.repositories.edition.DraftEditionRepository;
import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper;
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManager;
import nl.pellatix.edition.util.httpnetwork.BasicAuthHelper;
import nl.pellatix.local.AppDataStorage;
import nl.pellatix.network.AdvertisementIdProvider;
import nl.pellatix.network.api.DossierApi;
import nl.pellatix.network.api.article.DownloadArticleApi;
import nl.pellatix.network.api.cnv.FetchCnvApi;
import nl.pellatix.network.api.download.DownloadFileApi;
import nl.pellatix.network.api.edition.DownloadArchiveApi;
import nl.pellatix.network.api.edition.DownloadEditionApi;
import nl.pellatix.network.api.edition.FetchEomArchiveApi;
import nl.pellatix.network.api.edition.FetchMobileEditionApi;
import nl.pellatix.network.di.NetworkModule;
import nl.pellatix.network.httpnetwork.ApiHostResolver;
import nl.pellatix.ui.di.DpgBrandModule;

/**
 * Holds the application-wide object graph. Each binding is reached through a Provider field, and
 * initialize fills those fields in an order where every provider exists before anything that may
 * call it.
 */
@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {

    /**
     * Each Provider field below stays null until initialize runs. Any call to get() on one before
     * then fails with a NullPointerException rather than building the object.
     */
    private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
        private Provider<AdvertisementIdProvider> advertisementIdProvider;
        private Provider<CoroutineScope> applicationScopeProvider;
        private Provider<AdvertisementRepository> bindAdvertisementRepositoryProvider;
        private Provider<EditionPushSectionsDataSource> bindEditionPushSectionsDataSourceProvider;
        private Provider<MobileEditionRepository> bindMobileEditionRepository$domain_data_edition_releaseProvider;
        private Provider<PdfImageDataSource> bindPdfImageDataSourceProvider;
        private Provider<BookmarkControllerImpl> bookmarkControllerImplProvider;
        private Provider<BookmarkRepositoryImpl> bookmarkRepositoryImplProvider;
        private Provider<CnvArticlesRepository> cnvArticlesRepositoryProvider;
        private Provider<EditionPushSectionsDataSourceImpl> editionPushSectionsDataSourceImplProvider;
        private Provider<EditionToggleStateRepositoryImpl> editionToggleStateRepositoryImplProvider;
        private Provider<MobileEditionLocalRepositoryImpl> mobileEditionLocalRepositoryImplProvider;
        private Provider<MobileEditionRepositoryImpl> mobileEditionRepositoryImplProvider;
        private Provider<PdfImageDataSourceImpl> pdfImageDataSourceImplProvider;
        private Provider<PrivacyWallIntegrationDelegateImpl> privacyWallIntegrationDelegateImplProvider;
        private Provider<AdvertisementConfigurationCache> provideAdvertisementConfigCacheProvider;
        private Provider<AdvertisementConfigRepository> provideAdvertisementConfigRepositoryProvider;
        private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;
        private Provider<AnalyticsRegistry> provideAnalyticsRegistryProvider;
        private Provider<ApiHostResolver> provideApiHostResolverProvider;
        private Provider<AppDataStorage> provideAppDataStorageProvider;
        private Provider<ArticleApi> provideArticleApiProvider;
        private Provider<TemptationWrapper> provideArticleTemptationWrapperProvider;
        private Provider<AuthTokensHolder> provideAuthTokenHolderProvider;
        private Provider<AuthenticationFlowHelper> provideAuthenticationFlowHelperProvider;
        private Provider<BffPushNotificationApi> provideBFFPushCategoriesApiProvider;
        private Provider<BasicAuthHelper> provideBasicAuthHelperProvider;
        private Provider<BookmarkApi> provideBookmarkApiProvider;
        /**
         * This and provideBookmarkPreferencesProvider2 share the type SharedPreferences but use
         * different switch ids (18 and 44). They are separate bindings and may return different
         * preference files, so they must not be merged or swapped.
         */
        private Provider<SharedPreferences> provideBookmarkPreferencesProvider;
        private Provider<SharedPreferences> provideBookmarkPreferencesProvider2;
        private Provider<BottomTabBarConfigRepository> provideBottomTabBarConfigRepositoryProvider;
        private Provider<File> provideCacheDirectoryProvider;
        private Provider<CachingTabletEditionRepository> provideCachingTabletEditionRepositoryProvider;
        private Provider<ChuckerInterceptor> provideChuckerProvider;
        private Provider<CnvPageRepository> provideCnvPageRepositoryProvider;
        private Provider<ConfigProvider> provideConfigProvider;
        private Provider<ConnectivityManagerWrapper> provideConnectivityManagerWrapperProvider;
        private Provider<CredentialedContentRepository> provideCredentialedContentRepositoryProvider;
        private Provider<DarkmodePreferenceRepository> provideDarkmodePreferenceRepositoryProvider;
        /**
         * A third SharedPreferences binding (id 12), kept apart from the two bookmark ones.
         */
        private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;
        private Provider<DossierApi> provideDossierApiProvider;
        private Provider<DownloadArchiveApi> provideDownloadArchiveApiProvider;
        private Provider<DownloadArticleApi> provideDownloadArticleApiProvider;
        private Provider<DownloadArticleRepository> provideDownloadArticleRepositoryProvider;
        private Provider<DownloadFileApi> provideDownloadFileApiProvider;
        private Provider<DownloadRepository> provideDownloadRepositoryProvider;
        private Provider<DraftEditionRepository> provideDraftEditionRepositoryProvider;
        private Provider<DynamicFeatureRepository> provideDynamicFeatureRepositoryProvider;
        private Provider<File> provideEditionCacheDirectoryProvider;
        private Provider<DownloadEditionApi> provideEditionContentDataSourceProvider;
        private Provider<EditionFileSystem> provideEditionFileSystemProvider;
        private Provider<File> provideEditionJsonCacheFileProvider;
        private Provider<EditionPushBannerRepository> provideEomFeedPushToggleRepositoryProvider;
        private Provider<ExternalContentResolveUseCase> provideExternalContentResolveUseCaseProvider;
        private Provider<FeatureManager> provideFeatureManagerProvider;
        private Provider<FetchCnvApi> provideFetchCnvApiProvider;
        private Provider<FetchEomArchiveApi> provideFetchEomArchiveDataSourceProvider;
        private Provider<FetchMobileEditionApi> provideFetchMobileEditionApiProvider;

        /**
         * The integer passed to each SwitchingProvider selects which binding it builds when get()
         * is called. Wrapping it in DoubleCheck keeps one instance for the component's lifetime,
         * with thread-safe lazy creation. Wrapping it in SingleCheck also caches, but without
         * locking, so two threads racing on the first get() may each build an instance. Nothing is
         * built here; objects are created lazily on first get().
         */
        private void initialize(final ApplicationContextModule applicationContextModuleParam,
                final BuildConfigModule buildConfigModuleParam, final DpgBrandModule dpgBrandModuleParam,
                final NetworkModule networkModuleParam) {
            // The Remote Config repository (id 3) is set first because ids 2 and 1 that follow may
            // read it when built.
            provideFirebaseRemoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    3));
            // SingleCheck rather than DoubleCheck means a second copy may appear under a
            // first-call race. Code that relies on there being exactly one
            // DynamicFeatureRepository should not assume it from this field.
            provideDynamicFeatureRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
            provideAdvertisementConfigRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    1));
            // The unscoped SwitchingProvider (id 0) is kept in its own field while the binding
            // field gets the DoubleCheck wrapper. Calling get() on
            // providesAdvertisementRepositoryImplProvider directly builds a fresh instance each
            // time. Only bindAdvertisementRepositoryProvider hands out the shared one.
            bindAdvertisementRepositoryProvider = DoubleCheck.provider(providesAdvertisementRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
                    0));
            provideAnalyticsRegistryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
            applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
            // Same split as above. privacyWallIntegrationDelegateImplProvider (id 8) builds a new
            // object per get(), while providePrivacyWallIntegrationDelegateProvider caches one.
            providePrivacyWallIntegrationDelegateProvider = DoubleCheck.provider(privacyWallIntegrationDelegateImplProvider = new SwitchingProvider<>(singletonCImpl,
                    8));
            providePrivacyWallIntegrationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
            providesDpgBrandProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
            // Placeholder first, real provider set below, so the dependency cycle can be resolved
            provideAnalyticsDispatcherProvider = new DelegateFactory<>();
            // Ids 9 to 20 are assigned between the placeholder and setDelegate. Any of these may
            // read provideAnalyticsDispatcherProvider and receive the placeholder, which is what
            // closes the dependency cycle.
            provideAuthenticationFlowHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
            provideDefaultSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
            provideAuthTokenHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
            provideUserProfileConfigRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    14));
            provideUserProfileHandlerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
            provideBookmarkPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
            provideConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
            provideTrackingConfigRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
            providesApiHostRepoProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
            advertisementIdProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
            provideTrackingHandlerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
            // Wires in the real dispatcher (switch id 4) now that every provider it may read has
            // been assigned above. setDelegate may only be called once per DelegateFactory, and a
            // second call throws. Moving this above the assignments for ids 9 to 20 would let the
            // dispatcher's construction read fields that are still null.
            DelegateFactory.setDelegate(provideAnalyticsDispatcherProvider,
                    DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4)));
            provideCacheDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
            provideCnvPageRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
            provideAppDataStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
            provideConnectivityManagerWrapperProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
            provideNetworkStateRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
            provideMoshiParserProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
            provideBasicAuthHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
            provideChuckerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
            // The OkHttp client (id 30) is placed after the Basic-auth helper (31) and Chucker
            // interceptor (32), which it may take, and before the Retrofit builder (28) that may
            // use it.
            provideOkHttpClientWithBearerAndBasicFallbackProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    30));
            provideOkHttpClientWithBearerOnlyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
            provideOkHttpClientNoneProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
            // Assigned after the three OkHttp client providers (30, 33, 34) and the Moshi parser
            // (29), so all are non-null when the builder is first built.
            provideLegacyMoshiRetrofitBuilderProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
            provideBFFPushCategoriesApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
            provideUpdatePushTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
            provideUpdatePushTokenRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
            providePushTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
            providePushRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
            provideOnboardingRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
            provideJsonProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
            // The JSON provider (43) comes first, then this Retrofit builder (42), then the
            // bookmark API (41) that may use it.
            provideRetrofitBuilderProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
            provideBookmarkApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
            provideBookmarkPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
            // The bookmark repository (40) follows both the API (41) and the second bookmark
            // preferences (44). The controller (39) follows the repository.
            bookmarkRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
            bookmarkControllerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
            pushNotificationTrackerHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
            provideDownloadFileApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
            provideDownloadRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
            provideDownloadArticleApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
            provideDownloadArticleRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
            provideFileDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
            provideEditionFileSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
            // The tablet edition content repository (46) is placed after ids 47 to 52: downloads,
            // article downloads, file directory and edition file system.
            provideTabletEditionContentRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    46));
            provideDarkmodePreferenceRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    54));
            provideGetDarkmodePreferenceUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    53));
            provideApiHostResolverProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
            provideBottomTabBarConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    56));
            provideMyEnvironmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
            providesPayWallRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
            provideTemptationRouterProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
            provideCredentialedContentRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    61));
            webContentIntegrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
            provideExternalContentResolveUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    60));
            // The database (65) comes before its DAO (64), which comes before the repository (63),
            // in the order each may need the previous.
            provideReadHistoryDBProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
            provideReadHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
            readHistoryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
            provideFeatureManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
            provideLiveArticleApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
            provideAdvertisementConfigCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
            provideArticleTemptationWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
            provideMobileEditionTemptationWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    70));
            provideTabletTemptationWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
            provideOnboardingUserValuesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    72));
            mobileEditionLocalRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
            provideArticleApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
            cnvArticlesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
            provideFetchMobileEditionApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
            provideFetchPdfFileApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
            // pdfImageDataSourceImplProvider (id 78) is unscoped. bindPdfImageDataSourceProvider
            // is the cached view of that same binding. Id 79, assigned just above, must exist
            // before 78 can be built if it depends on it.
            bindPdfImageDataSourceProvider = DoubleCheck.provider(pdfImageDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl,
                    78));
            // mobileEditionRepositoryImplProvider (id 76) is unscoped, and the bind field caches
            // it. It is assigned after ids 73 to 79 so the providers it may pull from are already
            // set.
            bindMobileEditionRepository$domain_data_edition_releaseProvider = DoubleCheck.provider(mobileEditionRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
                    76));
            provideFetchCnvApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
            provideDossierApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
            provideFetchEomArchiveDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
            editionToggleStateRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
            provideDraftEditionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
            provideEditionCacheDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
            provideEditionContentDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
            provideTabletEditionRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
            // The caching tablet repository (85) follows the edition cache directory (86), the
            // content data source (88) and the tablet repository (87).
            provideCachingTabletEditionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    85));
            providePreflightEditionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
            provideEditionJsonCacheFileProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 90));
            provideDownloadArchiveApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
            // editionPushSectionsDataSourceImplProvider (id 93) is unscoped, and the bind field
            // caches it. It comes before id 92, which may read it.
            bindEditionPushSectionsDataSourceProvider = DoubleCheck.provider(editionPushSectionsDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl,
                    93));
            // Last assignment. Id 92 may read the push sections data source set just above, so the
            // two must stay in this order.
            provideEomFeedPushToggleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                    92));
        }
    }
}
