/*
 * Builds the repository layer of the application-wide Hilt graph. Each provider method turns
 * injected APIs, files, preferences, Moshi and Firebase objects into an interface implementation,
 * and most of them pass Dispatchers.IO for background work. Several results are stacked. HTTP or
 * local implementations are wrapped by cache or ad-config decorators, and configuration
 * repositories are layered over the single Firebase Remote Config repository. Dagger resolves
 * every parameter from the graph, so the order of the methods does not matter, but a dependency
 * cycle between them fails at compile time. @Singleton results are built once per component, while
 * @Reusable ones may be built more than once.
 */
package nl.pellatix.edition.injection

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.File
import java.util.Locale

import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers

import nl.pellatix.common.annotation.BaseApplicationId
import nl.pellatix.common.network.NetworkStateProvider
import nl.pellatix.common.storage.SharedPreferencesModule.DefaultSharedPreferences
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.core.domain.DebugInteractor
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.article.repository.LiveArticleRepository
import nl.pellatix.domain.eom.archive.repository.EomArchiveRepository
import nl.pellatix.domain.eom.archive.repository.EomRepository
import nl.pellatix.domain.myenvironment.MyEnvironmentRepository
import nl.pellatix.edition.R
import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.cloud.messaging.token.FirebaseInstanceIdRepository
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepositoryImpl
import nl.pellatix.edition.cloud.messaging.token.UpdatePushTokenRepository
import nl.pellatix.edition.component.web.domain.CredentialedContentRepository
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository
import nl.pellatix.edition.data.EditionPushBannerRepository
import nl.pellatix.edition.data.EditionPushSectionsDataSource
import nl.pellatix.edition.data.eom.archive.EomArchiveRepositoryImpl
import nl.pellatix.edition.data.eom.archive.EomRepositoryImpl
import nl.pellatix.edition.data.eom.archive.MobileEditionToArchiveMapper
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.repository.EditionPushBannerRepositoryImpl
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.edition.foundation.coroutines.Coroutines
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.integration.AdvertisementConfigRepositoryImpl
import nl.pellatix.edition.integration.TrackingHandler
import nl.pellatix.edition.integration.UserProfileHandler
import nl.pellatix.edition.legacy.services.pdf.PdfViewerRepository
import nl.pellatix.edition.legacy.services.pdf.PdfViewerRepositoryImpl
import nl.pellatix.edition.push.remote.BffPushNotificationApi
import nl.pellatix.edition.push.repository.PushRepository
import nl.pellatix.edition.push.repository.PushRepositoryImpl
import nl.pellatix.edition.repositories.BottomTabBarConfigRepository
import nl.pellatix.edition.repositories.BottomTabBarConfigRepositoryImpl
import nl.pellatix.edition.repositories.CacheTool
import nl.pellatix.edition.repositories.CacheToolFactory
import nl.pellatix.edition.repositories.ConnectivityManagerWrapper
import nl.pellatix.edition.repositories.CredentialedContentRepositoryImpl
import nl.pellatix.edition.repositories.DeveloperPropertyRepository
import nl.pellatix.edition.repositories.DossierRepository
import nl.pellatix.edition.repositories.DossierRepositoryImpl
import nl.pellatix.edition.repositories.DownloadArticleRepository
import nl.pellatix.edition.repositories.DownloadArticleRepositoryImpl
import nl.pellatix.edition.repositories.DownloadRepository
import nl.pellatix.edition.repositories.DownloadRepositoryImpl
import nl.pellatix.edition.repositories.DynamicFeatureRepository
import nl.pellatix.edition.repositories.DynamicFeatureRepositoryImpl
import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository
import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepositoryImpl
import nl.pellatix.edition.repositories.InAppReviewConfigRepository
import nl.pellatix.edition.repositories.InAppReviewConfigRepositoryImpl
import nl.pellatix.edition.repositories.InAppReviewConfigValuesRepository
import nl.pellatix.edition.repositories.InAppReviewConfigValuesRepositoryImpl
import nl.pellatix.edition.repositories.InAppReviewJulianDaysDataSource
import nl.pellatix.edition.repositories.MyEnvironmentRepositoryImpl
import nl.pellatix.edition.repositories.NetworkStateRepositoryImpl
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository
import nl.pellatix.edition.repositories.TabletEditionArchiveRepositoryCacheWrapper
import nl.pellatix.edition.repositories.TabletEditionArchiveRepositoryHttp
import nl.pellatix.edition.repositories.TabletEditionRepository
import nl.pellatix.edition.repositories.TabletEditionRepositoryImpl
import nl.pellatix.edition.repositories.TrackingConfigRepository
import nl.pellatix.edition.repositories.TrackingConfigRepositoryImpl
import nl.pellatix.edition.repositories.UserProfileConfigRepository
import nl.pellatix.edition.repositories.UserProfileConfigRepositoryImpl
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.repositories.article.AdCachingArticleDetailRepositoryWrapper
import nl.pellatix.edition.repositories.article.AdConfigStorageRepository
import nl.pellatix.edition.repositories.article.AdConfigStorageRepositoryImpl
import nl.pellatix.edition.repositories.article.ArticleDetailRepository
import nl.pellatix.edition.repositories.article.ArticleDetailRepositoryImpl
import nl.pellatix.edition.repositories.article.AssetLocator
import nl.pellatix.edition.repositories.article.EditionFileSystem
import nl.pellatix.edition.repositories.article.EditionResourceLocator
import nl.pellatix.edition.repositories.article.LiveArticleRepositoryImpl
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository
import nl.pellatix.edition.repositories.article.TabletEditionContentRepositoryImpl
import nl.pellatix.edition.repositories.cnv.CnvPageRepository
import nl.pellatix.edition.repositories.cnv.CnvPageRepositoryImpl
import nl.pellatix.edition.repositories.cnv.CnvPagesRepository
import nl.pellatix.edition.repositories.cnv.CnvPagesRepositoryImpl
import nl.pellatix.edition.repositories.cnv.CnvRepository
import nl.pellatix.edition.repositories.cnv.CnvRepositoryImpl
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepositoryImpl
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepositoryImpl
import nl.pellatix.edition.repositories.edition.DraftEditionRepository
import nl.pellatix.edition.repositories.edition.DraftEditionRepositoryImpl
import nl.pellatix.edition.repositories.edition.EotLastOpenedRepository
import nl.pellatix.edition.repositories.edition.EotLastOpenedRepositoryImpl
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository
import nl.pellatix.edition.repositories.edition.PreflightEditionRepositoryImpl
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepositoryImpl
import nl.pellatix.edition.repositories.marketingposition.temptation.TemptationBuilders
import nl.pellatix.edition.repositories.push.OnboardingRepository
import nl.pellatix.edition.repositories.push.OnboardingRepositoryImpl
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuDataSource
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepository
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepositoryImpl
import nl.pellatix.edition.search.remote.BffSearchApi
import nl.pellatix.edition.search.repository.SearchRepository
import nl.pellatix.edition.search.repository.SearchRepositoryImpl
import nl.pellatix.edition.temptation.data.repository.PayWallRepositoryImpl
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository
import nl.pellatix.edition.temptation.domain.repository.TemptationInteractor
import nl.pellatix.local.AppDataStorage
import nl.pellatix.local.di.CacheDirectory
import nl.pellatix.local.di.EditionCacheDirectory
import nl.pellatix.local.di.EditionJsonFile
import nl.pellatix.local.di.FileDirectory
import nl.pellatix.network.api.DossierApi
import nl.pellatix.network.api.LiveArticleApi
import nl.pellatix.network.api.article.DownloadArticleApi
import nl.pellatix.network.api.cnv.FetchCnvApi
import nl.pellatix.network.api.download.DownloadFileApi
import nl.pellatix.network.api.edition.DownloadArchiveApi
import nl.pellatix.network.api.edition.DownloadEditionApi
import nl.pellatix.network.api.edition.FetchEomArchiveApi
import nl.pellatix.network.url.CredentialsRedirectUrl
import nl.pellatix.network.url.MyAccountBaseUrl
import nl.pellatix.network.url.PreflightUrl

import okhttp3.HttpUrl

/**
 * Installed in SingletonComponent, so every binding here lives in the application-wide graph.
 * Because the module is a Kotlin object, Dagger calls its providers without creating a module
 * instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Builds the marketing position repository over the temptation builders and auth state. It is
     * handed Coroutines.IO, whereas the other coroutine-backed repositories here receive
     * Dispatchers.IO directly.
     */
    @Provides
    @Reusable
    fun provideMarketingPositionRepository(
        temptationBuilder: TemptationBuilders,
        authRepository: AuthRepository,
    ): MarketingPositionRepository =
        MarketingPositionRepositoryImpl(
            coco = Coroutines.IO,
            temptation = temptationBuilder,
            authRepository = authRepository,
        )

    /**
     * The paywall repository's only injected dependency is the temptation interactor.
     */
    @Provides
    @Reusable
    fun providesPayWallRepository(
        temptationInteractor: TemptationInteractor,
    ): PayWallRepository =
        PayWallRepositoryImpl(
            temptationInteractor = temptationInteractor,
        )

    @Provides
    @Reusable
    fun provideDynamicFeatureRepository(
        firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    ): DynamicFeatureRepository =
        DynamicFeatureRepositoryImpl(
            remoteConfig = firebaseRemoteConfigRepository,
        )

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfigRepository(
        @ApplicationContext context: Context,
    ): FirebaseRemoteConfigRepository {
        // getInstance() returns the Remote Config object of the default Firebase app, so the
        // settings applied below affect every other user of that same object.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A developer property may override the minimum fetch interval
        val fetchInterval = DeveloperPropertyRepository.getInstance(context)
            .getProperty("selectives.firebase-remote-config.timeout")
            ?.toLongOrNull()

        // The builder starts from Firebase's default settings and is only changed when a usable
        // override exists.
        val builder = FirebaseRemoteConfigSettings.Builder()
        // toLongOrNull yields null for a missing, blank or non-numeric property, so only a
        // parsable value reaches the builder. For example, "0" sets a zero-second minimum
        // interval, while "soon" leaves the builder untouched and Firebase keeps its default
        // interval.
        fetchInterval?.let {
            builder.setMinimumFetchIntervalInSeconds(it)
        }

        // setConfigSettingsAsync returns a Task that is not awaited. The provider returns without
        // waiting for it, so callers cannot assume the interval is already in effect when they
        // receive the repository.
        firebaseRemoteConfig.setConfigSettingsAsync(builder.build())

        // Defaults come from the bundled XML resource and are also applied without waiting. Until
        // fetched values are activated, Remote Config reads fall back to these defaults.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The repository receives the configured instance and Dispatchers.IO as its coroutine
        // context argument.
        return FirebaseRemoteConfigRepositoryImpl(
            remoteConfig = firebaseRemoteConfig,
            coco = Dispatchers.IO,
        )
    }

    @Provides
    @Singleton
    fun providePushTokenRepository(
        @DefaultSharedPreferences sharedPreferences: SharedPreferences,
        firebaseInstanceIdRepository: FirebaseInstanceIdRepository,
        updatePushTokenRepository: UpdatePushTokenRepository,
    ): PushTokenRepository {
        // The onboarding, CNV, last-opened and dark mode repositories below use the same
        // DefaultSharedPreferences binding. A preference key used by one of them must therefore
        // not be reused with a different meaning by another.
        return PushTokenRepositoryImpl(
            prefs = sharedPreferences,
            firebaseInstanceTokenRepository = firebaseInstanceIdRepository,
            updateTokenRepository = updatePushTokenRepository,
            coco = Dispatchers.IO,
        )
    }

    @Provides
    @Singleton
    fun provideCachingTabletEditionRepository(
        @EditionCacheDirectory cacheDirectory: File,
        moshiParser: Moshi,
        @Suppress("DEPRECATION") analyticsStateRepository: AnalyticsStateRepository,
        tabletEditionContentRepository: TabletEditionContentRepository,
        tabletEditionRepository: TabletEditionRepository,
    ): CachingTabletEditionRepository {
        // The cache tool is keyed by EditionArchiveItem and stores Edition values serialised with
        // Moshi. Each item maps to its own file under the edition cache directory. For example,
        // storagePath "x/edition.json" resolves to <cacheDirectory>/x/edition.json. Two items with
        // the same storagePath therefore share one file.
        val cacheToolForEdition = CacheToolFactory.createInstance<EditionArchiveItem, Edition>(
            adapter = moshiParser.adapter(Edition::class.java),
            getCacheFile = {
                File(cacheDirectory, it.storagePath)
            },
        )

        // The typed cache tool is passed under the name cacheToolFactory. The
        // TabletEditionRepository argument is resolved from provideTabletEditionRepository below,
        // the same binding the preflight repository receives.
        return CachingTabletEditionRepositoryImpl(
            analyticsScopeRepo = analyticsStateRepository,
            tabletEditionContentRepository = tabletEditionContentRepository,
            cacheToolFactory = cacheToolForEdition,
            tabletEditionRepository = tabletEditionRepository,
        )
    }

    @Provides
    @Reusable
    fun provideTabletEditionRepository(
        downloadEditionRetrofit: DownloadEditionApi,
    ): TabletEditionRepository {
        return TabletEditionRepositoryImpl(
            coco = Dispatchers.IO,
            api = downloadEditionRetrofit,
        )
    }

    /**
     * Builds the archive list repository as a cache decorator around the HTTP source, keeping the
     * whole archive in the single file bound as EditionJsonFile.
     */
    @Provides
    @Reusable
    fun provideTabletEditionArchiveRepository(
        moshiParser: Moshi,
        @EditionJsonFile editionJsonCacheFile: File,
        downloadArchiveApi: DownloadArchiveApi,
    ): TabletEditionArchiveRepository {
        // Moshi needs the full generic type to read a JSON array into EditionArchiveItem objects.
        // Because of type erasure, a plain List class would not tell it the element type.
        // MutableList::class.java maps to java.util.List here.
        val type = Types.newParameterizedType(
            MutableList::class.java,
            EditionArchiveItem::class.java,
        )
        // Callers only ever receive the wrapper. The HTTP repository is created inline rather than
        // injected, so through this binding every archive request passes the cache layer first.
        return TabletEditionArchiveRepositoryCacheWrapper(
            wrapped = TabletEditionArchiveRepositoryHttp(
                coco = Dispatchers.IO,
                contentApi = downloadArchiveApi,
            ),
            cacheTool = CacheTool.createInstance(
                cacheFile = editionJsonCacheFile,
                adapter = moshiParser.adapter(type),
            ),
        )
    }

    /**
     * Keeps onboarding state in the default preferences binding. The repository has no other
     * dependency.
     */
    @Provides
    @Reusable
    fun provideOnboardingRepository(@DefaultSharedPreferences sharedPreferences: SharedPreferences): OnboardingRepository {
        return OnboardingRepositoryImpl(sharedPreferences)
    }

    @Provides
    @Reusable
    fun provideDossierRepository(dossierApi: DossierApi): DossierRepository {
        return DossierRepositoryImpl(
            coco = Dispatchers.IO,
            dossierApi = dossierApi,
        )
    }

    @Provides
    @Singleton
    fun providePdfViewerRepository(
        @ApplicationContext context: Context,
        defaultLocale: Locale,
        trackingManager: TrackingManager,
    ): PdfViewerRepository {
        return PdfViewerRepositoryImpl(context, defaultLocale, trackingManager)
    }

    /**
     * Wraps the advertisement configuration cache. The result is later handed to the ad-caching
     * article wrapper.
     */
    @Provides
    @Reusable
    fun provideAdConfigStorageRepository(
        advertisementConfigurationCache: AdvertisementConfigurationCache,
    ): AdConfigStorageRepository {
        return AdConfigStorageRepositoryImpl(
            adConfigCache = advertisementConfigurationCache,
        )
    }

    /**
     * Builds the live article repository over LiveArticleApi, with Dispatchers.IO passed
     * positionally as the first argument. The article detail repository below injects this
     * binding.
     */
    @Provides
    @Reusable
    fun provideLiveArticleRepository(liveArticleApi: LiveArticleApi): LiveArticleRepository {
        return LiveArticleRepositoryImpl(Dispatchers.IO, liveArticleApi)
    }

    /**
     * Builds article detail loading in two layers. The inner implementation combines edition
     * content and live articles. The outer wrapper, which callers receive, also holds the ad
     * config storage repository.
     */
    @Provides
    @Reusable
    fun provideArticleDetailRepository(
        tabletEditionContentRepository: TabletEditionContentRepository,
        liveArticleRepository: LiveArticleRepository,
        adConfigStorageRepository: AdConfigStorageRepository,
    ): ArticleDetailRepository {
        // The inner layer is not bound on its own, so it is reachable only through the wrapper.
        val articleDetailRepositoryImpl = ArticleDetailRepositoryImpl(
            coco = Dispatchers.IO,
            tabletEditionContentRepository = tabletEditionContentRepository,
            liveRepo = liveArticleRepository,
        )
        // Without this wrapper the ad config repository would disappear from the article path,
        // because the inner implementation is never given it.
        return AdCachingArticleDetailRepositoryWrapper(
            wrapped = articleDetailRepositoryImpl,
            adConfigRepo = adConfigStorageRepository,
        )
    }

    /**
     * Builds the CNV page list repository from FetchCnvApi alone. Unlike most repositories here,
     * it receives no dispatcher.
     */
    @Provides
    @Reusable
    fun provideCnvPagesRepository(fetchCnvRetrofit: FetchCnvApi): CnvPagesRepository {
        return CnvPagesRepositoryImpl(
            api = fetchCnvRetrofit,
        )
    }

    /**
     * The single CNV page repository takes the cache directory as a String. The template calls
     * File.toString(), which returns the path the File was created with. For example,
     * File("/x/cache") becomes "/x/cache".
     */
    @Provides
    @Reusable
    fun provideCnvPageRepository(@CacheDirectory cacheDirectory: File): CnvPageRepository {
        return CnvPageRepositoryImpl(
            cacheDir = "$cacheDirectory",
            coco = Dispatchers.IO,
        )
    }

    @Provides
    @Singleton
    fun providePushRepository(
        dataStorage: AppDataStorage,
        networkStateRepository: NetworkStateProvider,
        bffPushCategoriesRetrofit: BffPushNotificationApi,
        pushTokenRepository: PushTokenRepository,
    ): PushRepository {
        // The NetworkStateProvider here comes from provideNetworkStateRepository below, and the
        // token repository is the singleton provided above.
        return PushRepositoryImpl(
            localDataSource = dataStorage,
            networkStateRepository = networkStateRepository,
            bffApi = bffPushCategoriesRetrofit,
            pushTokenRepository = pushTokenRepository,
            coco = Dispatchers.IO,
        )
    }

    @Provides
    @Singleton
    fun provideEomFeedPushToggleRepository(
        editionPushSectionsDataSource: EditionPushSectionsDataSource,
        pushRepository: PushRepository,
        configManager: ConfigManager,
    ): EditionPushBannerRepository {
        return EditionPushBannerRepositoryImpl(
            editionPushSectionsDataSource = editionPushSectionsDataSource,
            pushRepository = pushRepository,
            configManager = configManager,
        )
    }

    /**
     * Binds NetworkStateProvider to NetworkStateRepositoryImpl over the connectivity manager
     * wrapper. Every unqualified consumer of NetworkStateProvider in the graph, including the push
     * repository, gets this implementation.
     */
    @Provides
    @Reusable
    fun provideNetworkStateRepository(
        connectivityManagerWrapper: ConnectivityManagerWrapper,
    ): NetworkStateProvider {
        return NetworkStateRepositoryImpl(connectivityManagerWrapper)
    }

    /**
     * Arguments are positional: the archive fetch API first, then Dispatchers.IO.
     */
    @Provides
    @Reusable
    fun provideEomArchiveRepository(fetchEomArchiveDataSource: FetchEomArchiveApi): EomArchiveRepository {
        return EomArchiveRepositoryImpl(fetchEomArchiveDataSource, Dispatchers.IO)
    }

    /**
     * Builds the article download repository over DownloadArticleApi, which is passed as
     * genericApi.
     */
    @Provides
    @Reusable
    fun provideDownloadArticleRepository(
        downloadArticleApi: DownloadArticleApi,
    ): DownloadArticleRepository {
        return DownloadArticleRepositoryImpl(
            coco = Dispatchers.IO,
            genericApi = downloadArticleApi,
        )
    }

    /**
     * Builds the generic file download repository. The preflight repository below reuses this
     * binding.
     */
    @Provides
    @Reusable
    fun provideDownloadRepository(
        downloadFileApi: DownloadFileApi,
    ): DownloadRepository {
        return DownloadRepositoryImpl(
            coco = Dispatchers.IO,
            genericApi = downloadFileApi,
        )
    }

    /**
     * Builds the EOM repository from the shared edition file system and
     * MobileEditionToArchiveMapper. It receives no dispatcher here.
     */
    @Provides
    @Reusable
    fun provideEomRepository(
        editionFileSystem: EditionFileSystem,
        mobileEditionToArchiveMapper: MobileEditionToArchiveMapper,
    ): EomRepository {
        return EomRepositoryImpl(
            editionFileSystem = editionFileSystem,
            mobileEditionToArchiveMapper = mobileEditionToArchiveMapper,
        )
    }

    /**
     * A singleton preflight repository that combines the generic download repository, the HTTP
     * edition repository and the preflight URL.
     */
    @Provides
    @Singleton
    fun providePreflightEditionRepository(
        downloadRepository: DownloadRepository,
        tabletEditionRepository: TabletEditionRepository,
        @PreflightUrl preflightUrl: HttpUrl,
    ): PreflightEditionRepository {
        // HttpUrl.toString() yields the full encoded URL. This repository therefore gets a String,
        // while the account and credentialed content repositories receive the parsed HttpUrl.
        return PreflightEditionRepositoryImpl(
            coco = Dispatchers.IO,
            preflightUrl = preflightUrl.toString(),
            downloadRepository = downloadRepository,
            tabletEditionRepository = tabletEditionRepository,
        )
    }

    /**
     * The edition content repository sees both the files and cache directories, a storage root
     * derived from the application context, the shared edition file system and the asset locator.
     * It feeds both the caching edition repository and the article detail repository.
     */
    @Provides
    @Reusable
    fun provideTabletEditionContentRepository(
        @ApplicationContext context: Context,
        assetLocator: AssetLocator,
        @FileDirectory fileDirectory: File,
        @CacheDirectory cacheDirectory: File,
        editionFileSystem: EditionFileSystem,
    ): TabletEditionContentRepository {
        // StorageRoot.getFilesInstance runs each time this @Reusable provider builds a new
        // instance.
        return TabletEditionContentRepositoryImpl(
            cacheDir = cacheDirectory,
            filesDir = fileDirectory,
            storageRoot = EditionResourceLocator.StorageRoot.getFilesInstance(context),
            coco = Dispatchers.IO,
            editionFileSystem = editionFileSystem,
            assetLocator = assetLocator,
        )
    }

    /**
     * Stores CNV state in the default preferences binding. This is separate from the two CNV page
     * repositories above.
     */
    @Provides
    @Reusable
    fun provideCnvRepository(
        @DefaultSharedPreferences defaultSharedPreferences: SharedPreferences,
    ): CnvRepository {
        return CnvRepositoryImpl(defaultSharedPreferences)
    }

    /**
     * Reads in-app review values from the shared Remote Config repository, so they follow the
     * fetch interval and XML defaults set in provideFirebaseRemoteConfigRepository.
     */
    @Provides
    @Reusable
    fun provideInAppReviewConfigValuesRepository(
        firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    ): InAppReviewConfigValuesRepository {
        return InAppReviewConfigValuesRepositoryImpl(firebaseRemoteConfigRepository)
    }

    /**
     * Combines the InAppReviewJulianDaysDataSource, the remote config values and the
     * authentication flow helper, passed positionally in that order.
     */
    @Provides
    @Reusable
    fun provideInAppReviewConfigRepository(
        inAppReviewJulianDaysDataSource: InAppReviewJulianDaysDataSource,
        inAppReviewConfigValuesRepository: InAppReviewConfigValuesRepository,
        authenticationFlowHelper: AuthenticationFlowHelper,
    ): InAppReviewConfigRepository {
        return InAppReviewConfigRepositoryImpl(
            inAppReviewJulianDaysDataSource,
            inAppReviewConfigValuesRepository,
            authenticationFlowHelper,
        )
    }

    /**
     * Builds the service menu repository. Dispatchers.IO and the data source are passed
     * positionally, dispatcher first.
     */
    @Provides
    @Reusable
    fun provideServiceMenuRepository(
        serviceMenuDataSource: ServiceMenuDataSource,
    ): ServiceMenuRepository {
        return ServiceMenuRepositoryImpl(
            Dispatchers.IO,
            serviceMenuDataSource,
        )
    }

    /**
     * Builds credentialed web content handling from the credentials redirect URL, the consent
     * configuration, auth state and the base application id. The application id is handed over as
     * packageName.
     */
    @Provides
    @Reusable
    fun provideCredentialedContentRepository(
        @CredentialsRedirectUrl credentialsRedirectUrl: HttpUrl,
        @BaseApplicationId applicationId: String,
        consentConfigurationRepository: ConsentConfigurationRepository,
        authRepository: AuthRepository,
    ): CredentialedContentRepository {
        return CredentialedContentRepositoryImpl(
            credentialsRedirectUrl = credentialsRedirectUrl,
            consentConfigurationRepository = consentConfigurationRepository,
            packageName = applicationId,
            authRepository = authRepository,
        )
    }

    @Provides
    @Singleton
    fun provideDraftEditionRepository(moshiParser: Moshi): DraftEditionRepository {
        return DraftEditionRepositoryImpl(
            moshi = moshiParser,
        )
    }

    /**
     * Keeps the last-opened state in the default preferences binding.
     */
    @Provides
    @Reusable
    fun provideEotLastOpenedRepository(
        @DefaultSharedPreferences defaultSharedPreferences: SharedPreferences,
    ): EotLastOpenedRepository {
        return EotLastOpenedRepositoryImpl(
            prefs = defaultSharedPreferences,
        )
    }

    /**
     * The advertisement config repository's only input is DynamicFeatureRepository, which is
     * itself built over Remote Config.
     */
    @Provides
    @Reusable
    fun provideAdvertisementConfigRepository(
        dynamicFeatureRepository: DynamicFeatureRepository,
    ): AdvertisementConfigRepository {
        return AdvertisementConfigRepositoryImpl(
            dynamicFeatureRepository = dynamicFeatureRepository,
        )
    }

    /**
     * The user profile config also goes through DynamicFeatureRepository, and the user profile
     * handler below consumes it.
     */
    @Provides
    @Reusable
    fun provideUserProfileConfigRepository(
        dynamicFeatureRepository: DynamicFeatureRepository,
    ): UserProfileConfigRepository {
        return UserProfileConfigRepositoryImpl(
            dynamicFeatureRepository = dynamicFeatureRepository,
        )
    }

    /**
     * Builds the handler from the application context, the user profile config and the blocking
     * user id use case, passed positionally in that order.
     */
    @Provides
    @Reusable
    fun provideUserProfileHandler(
        @ApplicationContext context: Context,
        userProfileConfigRepository: UserProfileConfigRepository,
        getUserIdBlockingUseCase: GetUserIdBlockingUseCase,
    ): UserProfileHandler {
        return UserProfileHandler(
            context,
            userProfileConfigRepository,
            getUserIdBlockingUseCase,
        )
    }

    /**
     * Takes tracking configuration from the injected ConfigProvider, not from the Remote Config
     * repository.
     */
    @Provides
    @Reusable
    fun provideTrackingConfigRepository(
        configProvider: ConfigProvider,
    ): TrackingConfigRepository {
        return TrackingConfigRepositoryImpl(
            configProvider = configProvider,
        )
    }

    /**
     * Arguments are positional: the page view id use case is passed before the debug interactor,
     * the reverse of this method's parameter order. Any change must follow TrackingHandler's
     * constructor order, not this signature.
     */
    @Provides
    @Reusable
    fun provideTrackingHandler(
        @ApplicationContext context: Context,
        trackingConfigRepository: TrackingConfigRepository,
        debugInteractor: DebugInteractor,
        getAdvertisementPageViewIdUseCase: GetAdvertisementPageViewIdUseCase,
    ): TrackingHandler {
        return TrackingHandler(
            context,
            trackingConfigRepository,
            getAdvertisementPageViewIdUseCase,
            debugInteractor,
        )
    }

    /**
     * Keeps the dark mode preference in the default preferences binding.
     */
    @Provides
    @Reusable
    fun provideDarkmodePreferenceRepository(
        @DefaultSharedPreferences defaultSharedPreferences: SharedPreferences,
    ): DarkmodePreferenceRepository =
        DarkmodePreferenceRepositoryImpl(defaultSharedPreferences)

    @Provides
    @Singleton
    fun provideSearchRepository(
        bffSearchRetrofit: BffSearchApi,
        readHistoryRepository: ReadHistoryRepository,
    ): SearchRepository {
        return SearchRepositoryImpl(
            searchApi = bffSearchRetrofit,
            readHistoryRepository = readHistoryRepository,
        )
    }

    /**
     * The account environment repository receives the account base URL as an HttpUrl. It uses the
     * same consent and auth repository bindings as the credentialed content repository.
     */
    @Provides
    @Singleton
    fun provideMyEnvironmentRepository(
        @MyAccountBaseUrl myAccountBaseUrl: HttpUrl,
        consentConfigurationRepository: ConsentConfigurationRepository,
        authRepository: AuthRepository,
    ): MyEnvironmentRepository = MyEnvironmentRepositoryImpl(
        baseUrl = myAccountBaseUrl,
        consentConfigurationRepository = consentConfigurationRepository,
        authRepository = authRepository,
    )

    /**
     * Binds the interface to whatever Dagger supplies for BottomTabBarConfigRepositoryImpl. This
     * method has no scope, so whether instances are shared depends on how that implementation is
     * scoped.
     */
    @Provides
    @Singleton
    fun provideBottomTabBarConfigRepository(
        impl: BottomTabBarConfigRepositoryImpl,
    ): BottomTabBarConfigRepository = impl
}
