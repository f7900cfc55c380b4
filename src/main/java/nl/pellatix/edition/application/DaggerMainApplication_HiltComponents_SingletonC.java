/*
 * Wires the app's object graph with Dagger Hilt: a singleton component owns the long-lived
 * bindings, and nested components for retained activity state, activities, view models, fragments,
 * views and services keep references to their parents so they can reach those bindings. Builder
 * creates the singleton component. The singleton hands out retained and service builders, the
 * retained component hands out activity builders, and an activity hands out fragment, view and
 * view-model builders. Each component resolves objects through a SwitchingProvider keyed by an int
 * id, wrapped in DoubleCheck or SingleCheck when the result is cached. Unscoped objects are
 * rebuilt by private methods on every call.
 */
package nl.pellatix.edition.application;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.io.File;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import nl.pellatix.common.AppFeature;
import nl.pellatix.common.DpgBrand;
import nl.pellatix.common.network.NetworkStateProvider;
import nl.pellatix.common.storage.SharedPreferencesModule_ProvideBookmarkPreferencesFactory;
import nl.pellatix.common.storage.SharedPreferencesModule_ProvideDefaultSharedPreferencesFactory;
import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.config.core.data.provider.FirebaseRemoteConfigManager;
import nl.pellatix.config.core.domain.DebugInteractor;
import nl.pellatix.config.core.domain.DebugStorageInteractor;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideBookmarkPreferencesFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideConfigProviderFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideFirebaseAppFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideOnboardingUserValuesDataSourceFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvidePackageManagerFactory;
import nl.pellatix.config.di.ConfigModule_Companion_ProvideRemoteConfigFactory;
import nl.pellatix.config.onboarding.OnboardingUserValuesDataSource;
import nl.pellatix.config.onboarding.OnboardingUserValuesRepository;
import nl.pellatix.configuration.debug.DebugActivity;
import nl.pellatix.configuration.debug.DebugActivity_MembersInjector;
import nl.pellatix.configuration.debug.DebugViewModel;
import nl.pellatix.configuration.debug.DebugViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.configuration.debug.storage.DebugStorageViewModel;
import nl.pellatix.configuration.debug.storage.DebugStorageViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.data.datasource.FeaturedSectionsDataSource;
import nl.pellatix.data.repository.LargeFileDownloadConsentRepositoryImpl;
import nl.pellatix.data.section.FeaturedSectionsDataSourceImpl;
import nl.pellatix.data.section.mapper.SectionDefinitionDataModelToDomain;
import nl.pellatix.data.section.repository.SectionsRepositoryImpl;
import nl.pellatix.domain.article.repository.LiveArticleRepository;
import nl.pellatix.domain.cnv.preferences.IsSwitchOnForLargeFilesDownloadUseCase;
import nl.pellatix.domain.cnv.preferences.SetUserConsentForLargeFileDownloadUseCase;
import nl.pellatix.domain.cnv.preferences.ShouldAskUserConsentForLargeFileDownloadUseCase;
import nl.pellatix.domain.eom.archive.mapper.MobileEditionInfoToMobileEditionArchiveMapper;
import nl.pellatix.domain.eom.archive.repository.EomArchiveRepository;
import nl.pellatix.domain.eom.archive.repository.EomRepository;
import nl.pellatix.domain.eom.archive.usecase.FetchEditionArchiveUseCase;
import nl.pellatix.domain.myenvironment.MyEnvironmentRepository;
import nl.pellatix.domain.sections.repository.SectionsRepository;
import nl.pellatix.domain.sections.usecase.GetListOfSections;
import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository;
import nl.pellatix.edition.advertisement.data.AdvertisementRepository;
import nl.pellatix.edition.advertisement.domain.usecase.GenerateAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.advertisement.domain.usecase.InitializeAdvertisementConfigUseCase;
import nl.pellatix.edition.advertisement.presentation.AdvertisementLoadingDelegateImpl;
import nl.pellatix.edition.advertisement.presentation.AdvertisementLoadingHandler;
import nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel;
import nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.application.startup.OnUiStartProcessLifecycleObserver;
import nl.pellatix.edition.article.data.datasource.remote.ArticleApi;
import nl.pellatix.edition.article.data.repository.ArticleRepositoryImpl;
import nl.pellatix.edition.article.di.ArticleDomainModule_Companion_ProvideArticleApiFactory;
import nl.pellatix.edition.article.domain.usecase.GetArticleUseCase;
import nl.pellatix.edition.article.domain.usecase.GetLiveBlogMomentsUseCase;
import nl.pellatix.edition.article.domain.usecase.GetLiveBlogNewMomentsCountUseCase;
import nl.pellatix.edition.article.domain.usecase.PrependHomeToUrlUseCase;
import nl.pellatix.edition.article.mappers.ArticleTypeMapper;
import nl.pellatix.edition.article.mappers.ArticleViewDataMapper;
import nl.pellatix.edition.article.mappers.button.LiveBlogNewMomentsButtonMapper;
import nl.pellatix.edition.article.presentation.ArticleActivity;
import nl.pellatix.edition.article.presentation.ArticleActivity_MembersInjector;
import nl.pellatix.edition.article.presentation.ArticleViewModel;
import nl.pellatix.edition.article.presentation.ArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.article.presentation.live.LiveBlogMomentsDelegateImpl;
import nl.pellatix.edition.article.tracking.ArticleTrackingDelegateImpl;
import nl.pellatix.edition.article.tracking.ArticleTrackingMapper;
import nl.pellatix.edition.bookmark.BookmarksViewModel;
import nl.pellatix.edition.bookmark.BookmarksViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.bookmark.data.BookmarkControllerImpl;
import nl.pellatix.edition.bookmark.data.BookmarkDataModule_Companion_ProvideBookmarkApiFactory;
import nl.pellatix.edition.bookmark.data.datasource.FailedBookmarksDataSource;
import nl.pellatix.edition.bookmark.data.datasource.remote.BookmarkApi;
import nl.pellatix.edition.bookmark.data.datasource.store.DeviceBookmarkStore;
import nl.pellatix.edition.bookmark.data.datasource.store.MemoryBookmarkStore;
import nl.pellatix.edition.bookmark.data.repository.BookmarkRepositoryImpl;
import nl.pellatix.edition.bookmark.domain.BookmarkOnboardingShownUseCase;
import nl.pellatix.edition.bookmark.domain.GetBookmarksListUseCase;
import nl.pellatix.edition.bookmark.domain.IsArticleBookmarkedUseCase;
import nl.pellatix.edition.bookmark.domain.IsBookmarkingEnabledUseCase;
import nl.pellatix.edition.bookmark.domain.ShowBookmarkOnboardingUseCase;
import nl.pellatix.edition.bookmark.domain.UpdateBookmarkUseCase;
import nl.pellatix.edition.bookmark.ui.BookmarksFragment;
import nl.pellatix.edition.bookmark.ui.BookmarksFragment_MembersInjector;
import nl.pellatix.edition.cloud.messaging.data.MobileEditionPublishRepositoryImpl;
import nl.pellatix.edition.cloud.messaging.di.NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory;
import nl.pellatix.edition.cloud.messaging.di.NotificationsModule_Companion_ProvideUpdatePushTokenRepositoryFactory;
import nl.pellatix.edition.cloud.messaging.mapper.NotificationModelMapper;
import nl.pellatix.edition.cloud.messaging.notifications.CloudMessagesDispatcher;
import nl.pellatix.edition.cloud.messaging.notifications.push.PushNotificationChannelManager;
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper;
import nl.pellatix.edition.cloud.messaging.service.CloudMessagingService;
import nl.pellatix.edition.cloud.messaging.service.CloudMessagingService_MembersInjector;
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository;
import nl.pellatix.edition.cloud.messaging.token.UpdatePushTokenRepository;
import nl.pellatix.edition.component.navigation.DeeplinkDestinationConverterImpl;
import nl.pellatix.edition.component.navigation.DeeplinkHandlerImpl;
import nl.pellatix.edition.component.navigation.DeeplinkMatcher;
import nl.pellatix.edition.component.navigation.DeeplinkUrlExtractor;
import nl.pellatix.edition.component.toolbar.ToolbarDelegateImpl;
import nl.pellatix.edition.component.toolbar.ToolbarTracker;
import nl.pellatix.edition.component.web.WebContentIntegration;
import nl.pellatix.edition.component.web.domain.CredentialedContentRepository;
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase;
import nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository;
import nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel;
import nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity;
import nl.pellatix.edition.component.web.ui.fragment.WebViewIntegrationFragment;
import nl.pellatix.edition.component.web.ui.tracking.WebViewScreenViewParser;
import nl.pellatix.edition.component.web.ui.tracking.WebViewTracker;
import nl.pellatix.edition.consent.data.repository.ConsentConfigurationRepositoryImpl;
import nl.pellatix.edition.data.EditionPushBannerRepository;
import nl.pellatix.edition.data.EditionPushSectionsDataSource;
import nl.pellatix.edition.data.EditionPushSectionsDataSourceImpl;
import nl.pellatix.edition.data.EditionToggleStateRepositoryImpl;
import nl.pellatix.edition.data.FetchPdfFileApi;
import nl.pellatix.edition.data.MobileEditionLocalRepositoryImpl;
import nl.pellatix.edition.data.MobileEditionRepositoryImpl;
import nl.pellatix.edition.data.PdfImageDataSource;
import nl.pellatix.edition.data.PdfImageDataSourceImpl;
import nl.pellatix.edition.data.bottombar.BottomBarItemDataSource;
import nl.pellatix.edition.data.coachmark.EditionToggleCoachMarkRepository;
import nl.pellatix.edition.data.eom.archive.MobileEditionToArchiveMapper;
import nl.pellatix.edition.di.BuildConfigModule;
import nl.pellatix.edition.di.BuildConfigModule_ProvideApplicationIdFactory;
import nl.pellatix.edition.di.BuildConfigModule_ProvideBaseApplicationIdFactory;
import nl.pellatix.edition.di.EditionModule_Companion_ProvideFetchPdfFileApiFactory;
import nl.pellatix.edition.di.NavigationRouterProvider;
import nl.pellatix.edition.di.SharedAnalyticsModule_Companion_ProvideUsabillaTrackerFactory;
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache;
import nl.pellatix.edition.domain.analytics.AnalyticsRegistry;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegate;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegateImpl;
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.domain.analytics.dispatcher.MutableEventFactory;
import nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PdfTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PushTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker;
import nl.pellatix.edition.domain.bottombar.GetBottomBarItemsUseCase;
import nl.pellatix.edition.domain.bottombar.GetSelectedBottomBarTabStateUseCase;
import nl.pellatix.edition.domain.bottombar.SelectBottomBarTabUseCase;
import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase;
import nl.pellatix.edition.domain.darkmodesettings.SaveDarkModePreferenceUseCase;
import nl.pellatix.edition.domain.mapper.MobileEditionToReadHistoryKeysMapper;
import nl.pellatix.edition.domain.push.PushNotificationDispatcherImpl;
import nl.pellatix.edition.domain.push.helper.NotificationBuilderImpl;
import nl.pellatix.edition.domain.push.helper.PushMessageIntentFactory;
import nl.pellatix.edition.domain.repository.MobileEditionRepository;
import nl.pellatix.edition.domain.usecase.DismissEditionToggleCoachMarkUseCase;
import nl.pellatix.edition.domain.usecase.DismissPushBannerUseCase;
import nl.pellatix.edition.domain.usecase.FetchCnvCoverUseCase;
import nl.pellatix.edition.domain.usecase.FetchStoredArticlesUseCase;
import nl.pellatix.edition.domain.usecase.GetEditionToggleStateUseCase;
import nl.pellatix.edition.domain.usecase.ObserveEditionToggleCoachMarkStateUseCase;
import nl.pellatix.edition.domain.usecase.ObserveSelectedMobileEditionUseCase;
import nl.pellatix.edition.domain.usecase.SetPreferredEditionToggleStateUseCase;
import nl.pellatix.edition.domain.usecase.SetSelectedMobileEditionUseCase;
import nl.pellatix.edition.domain.usecase.ShouldShowPushBannerUseCase;
import nl.pellatix.edition.domain.usecase.StoreStoredArticlesUseCase;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDB;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDao;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl;
import nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule_Companion_ProvideReadHistoryDBFactory;
import nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule_Companion_ProvideReadHistoryDaoFactory;
import nl.pellatix.edition.domaindata.readhistory.domain.DecrementHistoryReadCountUseCase;
import nl.pellatix.edition.domaindata.readhistory.domain.IncrementHistoryReadCountUseCase;
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository;
import nl.pellatix.edition.edition.EditionFragment;
import nl.pellatix.edition.edition.EditionFragment_MembersInjector;
import nl.pellatix.edition.edition.EditionViewModel;
import nl.pellatix.edition.edition.EditionViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.edition.header.EditionPushBannerViewDataMapper;
import nl.pellatix.edition.edition.model.EditionPageViewDataMapper;
import nl.pellatix.edition.edition.tracking.EditionTrackingDelegateImpl;
import nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel;
import nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel;
import nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.entertainment.AmaliaConfiguration;
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity;
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity_MembersInjector;
import nl.pellatix.edition.feed.data.FeedRepositoryImpl;
import nl.pellatix.edition.feed.data.remote.FeedApi;
import nl.pellatix.edition.feed.di.FeedDataModule_Companion_ProvideFeedApiFactory;
import nl.pellatix.edition.feed.domain.FeedUseCase;
import nl.pellatix.edition.feed.ui.tracking.FeedTrackingDelegateImpl;
import nl.pellatix.edition.foundation.coroutines.di.AppScopeModule_ApplicationScopeFactory;
import nl.pellatix.edition.identity.data.datasource.local.impl.LocalUserInfoDataSourceImpl;
import nl.pellatix.edition.identity.data.repository.AuthRepositoryImpl;
import nl.pellatix.edition.identity.data.repository.UserInfoRepositoryImpl;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideAuthTokenHolderFactory;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideGetAccessTokenUseCaseFactory;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideGetUserEmailAddressUseCaseFactory;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideGetUserIdBlockingUseCaseFactory;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideGetUserIdUseCaseFactory;
import nl.pellatix.edition.identity.di.IdentityFeatureModule_ProvideAuthAnalyticsDelegateFactory;
import nl.pellatix.edition.identity.di.IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory;
import nl.pellatix.edition.identity.di.IdentityFeatureModule_ProvideIsLoggedInUseCaseFactory;
import nl.pellatix.edition.identity.domain.model.AuthTokensHolder;
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase;
import nl.pellatix.edition.identity.domain.usecase.GetUserEmailAddressUseCase;
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase;
import nl.pellatix.edition.identity.domain.usecase.GetUserIdUseCase;
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase;
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper;
import nl.pellatix.edition.identity.utils.AuthAnalyticsDelegate;
import nl.pellatix.edition.injection.AdvertisementModule_Companion_ProvidesAdvertisementRepositoryImplFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsDispatcherFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsRegistryFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsTrackerFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideMarketingPositionsAnalyticsDelegateFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideMutableEventFactoryFactory;
import nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvidePrivacyWallIntegrationFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideBFFPushCategoriesApiFactory;
import nl.pellatix.edition.injection.DataSourceModule_ProvideBffSearchApiFactory;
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
import nl.pellatix.edition.injection.RemoteDataSourceModule_Companion_ProvideSectionsListApiFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideAdConfigStorageRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideAdvertisementConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideArticleDetailRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideBottomTabBarConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideCachingTabletEditionRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideCnvPageRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideCnvPagesRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideCnvRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideCredentialedContentRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDarkmodePreferenceRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDossierRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDownloadArticleRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDownloadRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDraftEditionRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideDynamicFeatureRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideEomArchiveRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideEomFeedPushToggleRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideEomRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideEotLastOpenedRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideFirebaseRemoteConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideInAppReviewConfigRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideInAppReviewConfigValuesRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideLiveArticleRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideMarketingPositionRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideMyEnvironmentRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideNetworkStateRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideOnboardingRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidePdfViewerRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidePreflightEditionRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidePushRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvidePushTokenRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideSearchRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideServiceMenuRepositoryFactory;
import nl.pellatix.edition.injection.RepositoryModule_ProvideTabletEditionArchiveRepositoryFactory;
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
import nl.pellatix.edition.injection.TemptationModule_ProvideTemptationBuilderFactory;
import nl.pellatix.edition.injection.TemptationModule_ProvideTemptationInteractorFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideAppBaseUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideBaseUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideBffBaseUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideCredentialsRedirectUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideDossierUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideEditionContentUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideEomUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideHomeBaseBaseUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideLiveFeedUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvidePreflightUrlFactory;
import nl.pellatix.edition.injection.UseCaseModule_ProvideExternalContentResolveUseCaseFactory;
import nl.pellatix.edition.injection.UseCaseModule_ProvideGetDarkmodePreferenceUseCaseFactory;
import nl.pellatix.edition.injection.UseCaseModule_ProvideSaveDarkmodePreferenceUseCaseFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideAdvertisementConfigCacheFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideAppFeatureFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideArticleDateFormatterFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideAssetLocatorFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideConnectivityManagerWrapperFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideConsentClientFactoryFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideCoroutineContextFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideDefaultLocaleFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideDownloadStrategyFactoryFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideFeatureManagerFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideMoshiParserFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideNotificationManagerFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideOnboardingFlowConfigLogicFactory;
import nl.pellatix.edition.integration.AdvertisementRepositoryImpl;
import nl.pellatix.edition.integration.TrackingHandler;
import nl.pellatix.edition.integration.UserProfileHandler;
import nl.pellatix.edition.legacy.services.pdf.PdfViewerRepository;
import nl.pellatix.edition.list.teaser.data.analytics.ListTeaserTracker;
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewDataMapper;
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserViewDataMapper;
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter;
import nl.pellatix.edition.navigation.Router;
import nl.pellatix.edition.navigation.RouterImpl;
import nl.pellatix.edition.navigation.TemptationRouter;
import nl.pellatix.edition.push.remote.BffPushNotificationApi;
import nl.pellatix.edition.push.repository.PushPermissionsRepositoryImpl;
import nl.pellatix.edition.push.repository.PushRepository;
import nl.pellatix.edition.push.ui.box.PushBoxViewModel;
import nl.pellatix.edition.push.ui.box.PushBoxViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.push.usecase.GetPushSectionsUseCase;
import nl.pellatix.edition.push.usecase.HasPushNotificationsPermissionUseCase;
import nl.pellatix.edition.push.usecase.SetPushCategoryEnabledUseCase;
import nl.pellatix.edition.push.usecase.SyncPushCategoriesUseCase;
import nl.pellatix.edition.push.usecase.UpdatePushNotificationPermissionsUseCase;
import nl.pellatix.edition.repositories.BottomTabBarConfigRepository;
import nl.pellatix.edition.repositories.BottomTabBarConfigRepositoryImpl;
import nl.pellatix.edition.repositories.ConnectivityManagerWrapper;
import nl.pellatix.edition.repositories.DossierRepository;
import nl.pellatix.edition.repositories.DownloadArticleRepository;
import nl.pellatix.edition.repositories.DownloadRepository;
import nl.pellatix.edition.repositories.DynamicFeatureRepository;
import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository;
import nl.pellatix.edition.repositories.InAppReviewConfigRepository;
import nl.pellatix.edition.repositories.InAppReviewConfigValuesRepository;
import nl.pellatix.edition.repositories.InAppReviewJulianDaysDataSource;
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository;
import nl.pellatix.edition.repositories.TabletEditionRepository;
import nl.pellatix.edition.repositories.TrackingConfigRepository;
import nl.pellatix.edition.repositories.UserProfileConfigRepository;
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepositoryImpl;
import nl.pellatix.edition.repositories.article.AdConfigStorageRepository;
import nl.pellatix.edition.repositories.article.ArticleDetailRepository;
import nl.pellatix.edition.repositories.article.AssetLocator;
import nl.pellatix.edition.repositories.article.EditionFileSystem;
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository;
import nl.pellatix.edition.repositories.cnv.CnvArticlesRepository;
import nl.pellatix.edition.repositories.cnv.CnvPageRepository;
import nl.pellatix.edition.repositories.cnv.CnvPagesRepository;
import nl.pellatix.edition.repositories.cnv.CnvRepository;
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository;
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository;
import nl.pellatix.edition.repositories.edition.DraftEditionRepository;
import nl.pellatix.edition.repositories.edition.EotLastOpenedRepository;
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository;
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository;
import nl.pellatix.edition.repositories.marketingposition.temptation.TemptationBuilders;
import nl.pellatix.edition.repositories.push.OnboardingRepository;
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuDataSource;
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepository;
import nl.pellatix.edition.search.di.SearchModule_ProvideGetSearchResultUseCaseFactory;
import nl.pellatix.edition.search.domain.GetSearchResultUseCase;
import nl.pellatix.edition.search.remote.BffSearchApi;
import nl.pellatix.edition.search.repository.SearchRepository;
import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper;
import nl.pellatix.edition.temptation.domain.TemptationAnalyticsDelegate;
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository;
import nl.pellatix.edition.temptation.domain.repository.TemptationInteractor;
import nl.pellatix.edition.temptation.domain.usecase.GetArticlePayWallStateUseCase;
import nl.pellatix.edition.temptation.domain.usecase.GetPayWallStateUseCase;
import nl.pellatix.edition.temptation.presentation.PayWallContentDelegateImpl;
import nl.pellatix.edition.temptation.presentation.ui.PayWallPresenterViewModel;
import nl.pellatix.edition.temptation.presentation.ui.PayWallPresenterViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.ErrorDialogFragment;
import nl.pellatix.edition.ui.PhoneMainActivity;
import nl.pellatix.edition.ui.PhoneMainActivity_MembersInjector;
import nl.pellatix.edition.ui.PhotoCarouselActivity;
import nl.pellatix.edition.ui.PhotoCarouselActivity_MembersInjector;
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity;
import nl.pellatix.edition.ui.articledetail.ArticleDetailActivity;
import nl.pellatix.edition.ui.articledetail.ArticleDetailActivity_MembersInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailFragment;
import nl.pellatix.edition.ui.articledetail.ArticleDetailFragment_MembersInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerActivity;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerActivity_MembersInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerFragment;
import nl.pellatix.edition.ui.cnv.CnvActivity;
import nl.pellatix.edition.ui.cnv.CnvArticleDetailsActivity;
import nl.pellatix.edition.ui.cnv.CnvArticleDetailsFragment;
import nl.pellatix.edition.ui.cnv.CnvRootFragment;
import nl.pellatix.edition.ui.cnv.PdfLoadingActivity;
import nl.pellatix.edition.ui.components.image.AkamaiViewModel;
import nl.pellatix.edition.ui.components.image.AkamaiViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.components.load.LoadMoreViewDataMapper;
import nl.pellatix.edition.ui.darkmodesettings.DarkModeSettingsActivity;
import nl.pellatix.edition.ui.dossier.DossierFragment;
import nl.pellatix.edition.ui.editionarchive.ComposeEditionArchiveFragment;
import nl.pellatix.edition.ui.editionarchive.ComposeEditionArchiveFragment_MembersInjector;
import nl.pellatix.edition.ui.eom.SlimEditionFragment;
import nl.pellatix.edition.ui.eom.SlimEditionFragment_MembersInjector;
import nl.pellatix.edition.ui.eom.compat.LegacyEomScreenProvider;
import nl.pellatix.edition.ui.feed.FeedFragment;
import nl.pellatix.edition.ui.feed.FeedFragment_MembersInjector;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesActivity;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesFragment;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.launcher.LauncherActivity;
import nl.pellatix.edition.ui.marketingposition.PayWallRouterImpl;
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallEditionActivity;
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallLiveActivity;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFullScreenFragment;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionOverlayFragment;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionPayWallFragment;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionPopupFragment;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionToastFragment;
import nl.pellatix.edition.ui.menu.SettingsActivity;
import nl.pellatix.edition.ui.menu.SettingsActivity_MembersInjector;
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity;
import nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel;
import nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.onboarding.OnboardingActivity;
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity;
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsActivity;
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsFragment;
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallActivity;
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallFragment;
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallActivity;
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallFragment;
import nl.pellatix.edition.ui.pushsettings.EditionMenuPushSettingsActivity;
import nl.pellatix.edition.ui.pushsettings.PushSettingsActivity;
import nl.pellatix.edition.ui.pushsettings.PushSettingsPreferenceFragment;
import nl.pellatix.edition.ui.search.SearchFragment;
import nl.pellatix.edition.ui.search.SearchFragment_MembersInjector;
import nl.pellatix.edition.ui.sections.SectionsFragment;
import nl.pellatix.edition.ui.sections.SectionsFragment_MembersInjector;
import nl.pellatix.edition.ui.sections.SectionsViewModel;
import nl.pellatix.edition.ui.sections.SectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.sections.mapper.FeaturedSectionItemMapper;
import nl.pellatix.edition.ui.tabletedition.EditionArchiveActivity;
import nl.pellatix.edition.ui.tabletedition.EditionServiceMenuActivity;
import nl.pellatix.edition.ui.tabletedition.EditionServiceMenuActivity_MembersInjector;
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity;
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity_MembersInjector;
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManager;
import nl.pellatix.edition.util.httpnetwork.BasicAuthHelper;
import nl.pellatix.edition.viewmodel.ArticleDetailViewModel;
import nl.pellatix.edition.viewmodel.ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.BottomTabBarViewModel;
import nl.pellatix.edition.viewmodel.BottomTabBarViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.ConsentClientFactory;
import nl.pellatix.edition.viewmodel.ErrorViewModel;
import nl.pellatix.edition.viewmodel.ErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.LiveContainerViewModel;
import nl.pellatix.edition.viewmodel.LiveContainerViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.PrivacyConsentViewModel;
import nl.pellatix.edition.viewmodel.PrivacyConsentViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.SearchViewModel;
import nl.pellatix.edition.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.TabletIntermediateLoadViewModel;
import nl.pellatix.edition.viewmodel.TabletIntermediateLoadViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.cnv.CnvArticleDetailsViewModel;
import nl.pellatix.edition.viewmodel.cnv.CnvArticleDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.cnv.CnvArticleViewPagerViewModel;
import nl.pellatix.edition.viewmodel.cnv.CnvArticleViewPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.cnv.CnvViewModel;
import nl.pellatix.edition.viewmodel.cnv.CnvViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel;
import nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel;
import nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.dossier.DossierViewModel;
import nl.pellatix.edition.viewmodel.dossier.DossierViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.eom.EomViewModel;
import nl.pellatix.edition.viewmodel.eom.EomViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.feed.FeedViewModel;
import nl.pellatix.edition.viewmodel.feed.FeedViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.launcher.LauncherViewModel;
import nl.pellatix.edition.viewmodel.launcher.LauncherViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel;
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel;
import nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingFlowConfigLogic;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingIntroViewModel;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel;
import nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized;
import nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.web.embedded.content.data.remote.EmbeddedContentPatternApi;
import nl.pellatix.edition.web.embedded.content.data.repository.EmbeddedContentPatternRepositoryImpl;
import nl.pellatix.edition.web.embedded.content.di.EmbeddedContentPatternDataModule_Companion_ProvideEmbeddedContentPatternApi$domain_data_web_libelleReleaseFactory;
import nl.pellatix.edition.web.embedded.content.domain.usecase.GetWebPageBookmarkStatusUseCase;
import nl.pellatix.feature.eom.archive.EomArchiveViewModel;
import nl.pellatix.feature.eom.archive.EomArchiveViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.local.AppDataStorage;
import nl.pellatix.local.PreferencesDataStore;
import nl.pellatix.local.di.CacheDirectoryModule_ProvideCacheDirectoryFactory;
import nl.pellatix.local.di.CacheDirectoryModule_ProvideEditionCacheDirectoryFactory;
import nl.pellatix.local.di.CacheDirectoryModule_ProvideEditionJsonCacheFileFactory;
import nl.pellatix.local.di.CacheDirectoryModule_ProvideFileDirectoryFactory;
import nl.pellatix.local.di.DataSourceModule_Companion_ProvideAppDataStorageFactory;
import nl.pellatix.local.preferences.datasource.UserPreferencesDataSourceImpl;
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
import nl.pellatix.network.di.NetworkModule_ProvideJsonFactory;
import nl.pellatix.network.di.NetworkModule_ProvideLegacyMoshiRetrofitBuilderFactory;
import nl.pellatix.network.di.NetworkModule_ProvideRetrofitBuilderFactory;
import nl.pellatix.network.di.NetworkModule_ProvidesAkamaiBaseUrlFactory;
import nl.pellatix.network.di.NetworkModule_ProvidesApiHostRepoFactory;
import nl.pellatix.network.httpnetwork.ApiHostRepo;
import nl.pellatix.network.httpnetwork.ApiHostResolver;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;
import nl.pellatix.network.retrofit.RetrofitBuilder;
import nl.pellatix.network.retrofit.interceptor.AdvertisementIdAdderInterceptor;
import nl.pellatix.ui.AppFeatureProvider;
import nl.pellatix.ui.di.DpgBrandModule;
import nl.pellatix.ui.di.DpgBrandModule_ProvidesDpgBrandFactory;
import nl.pellatix.ui.utils.PdfFileConverter;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMainApplication_HiltComponents_SingletonC {
  // The constructor is private and the class keeps no state. builder() is the way in, and the
  // object it finally yields is a SingletonCImpl, not an instance of this outer class, which
  // serves as a namespace for the nested component and builder types.
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call. Two builders are independent, and every build() creates
  // its own SingletonCImpl with its own DoubleCheck and SingleCheck caches, so objects cached in
  // one graph are never shared with another graph built the same way.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules that hold state. The application context module is required; the three
   * app modules are made with their no-argument constructors when not given.
   */
  public static final class Builder {
    /**
     * Required input. build() refuses to continue while this is null. Its context is what many
     * factories below receive through ApplicationContextModule_ProvideContextFactory, and the
     * Application itself is read from it for the push tracker helper.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. When absent, build() makes one with the no-argument constructor. SingletonCImpl
     * reads the release-build flag, the application id and the base application id through it.
     */
    private BuildConfigModule buildConfigModule;

    /**
     * Optional, with the same fallback. Its sole consumer in the graph is the brand factory behind
     * providesDpgBrandProvider, so replacing it changes the brand seen by every brand-dependent
     * mapper, data source and activity field.
     */
    private DpgBrandModule dpgBrandModule;

    /**
     * Optional, with the same fallback. It is passed into the factories for the API host
     * repository, the Akamai base URL, the kotlinx Json instance and both Retrofit builders.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Setters reject null at once with a NullPointerException from Preconditions.checkNotNull, so
     * a missing module surfaces at the call site rather than inside build(). Each returns this for
     * chaining, and calling a setter twice keeps the last value.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same null rule. A module supplied here replaces the default BuildConfigModule that build()
     * would otherwise construct, changing the release flag and application ids the graph reads.
     */
    public Builder buildConfigModule(BuildConfigModule buildConfigModule) {
      this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
      return this;
    }

    /**
     * Same null rule. A module supplied here replaces the default, and with it the brand that
     * providesDpgBrandProvider caches on first use.
     */
    public Builder dpgBrandModule(DpgBrandModule dpgBrandModule) {
      this.dpgBrandModule = Preconditions.checkNotNull(dpgBrandModule);
      return this;
    }

    /**
     * Same null rule. A module supplied here replaces the default used by the network-related
     * factories listed on the field.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Checks the one required module, fills in defaults for the rest, then constructs
     * SingletonCImpl, whose constructor registers providers without creating any bound object.
     * Example: builder().build() with no context module throws IllegalStateException;
     * builder().applicationContextModule(m).build() returns a graph built on three freshly
     * constructed default modules.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the field is still null, so the graph is never created without a context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are written back into the builder's own fields. A second build() on the same
      // builder therefore reuses these module instances, although it still creates a new
      // SingletonCImpl with separate caches.
      if (buildConfigModule == null) {
        this.buildConfigModule = new BuildConfigModule();
      }
      if (dpgBrandModule == null) {
        this.dpgBrandModule = new DpgBrandModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The returned static type is the SingletonC base, so callers reach only the accessors it
      // declares, not the private helper methods of the implementation.
      return new SingletonCImpl(applicationContextModule, buildConfigModule, dpgBrandModule, networkModule);
    }
  }

  // Component created by ViewModelCBuilder with the SavedStateHandle and lifecycle of the view
  // model being built. Singleton bindings come from singletonCImpl; the SingleCheck-cached
  // repositories held here are shared only by objects built from this one instance.
  // getHiltViewModelMap hands the library factory one provider per view-model class name.
  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    /**
     * The 39 view-model providers are plain SwitchingProviders without a cache, so each get() runs
     * its case again and returns a new view model. Keeping one instance alive across calls is left
     * to the view-model store of the caller.
     */
    private Provider<AdvertisementViewModel> advertisementViewModelProvider;

    private Provider<AkamaiViewModel> akamaiViewModelProvider;

    private Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

    private Provider<ArticleViewModel> articleViewModelProvider;

    private Provider<BookmarksViewModel> bookmarksViewModelProvider;

    private Provider<BottomTabBarViewModel> bottomTabBarViewModelProvider;

    private Provider<CnvArticleDetailsViewModel> cnvArticleDetailsViewModelProvider;

    private Provider<CnvArticleViewPagerViewModel> cnvArticleViewPagerViewModelProvider;

    private Provider<CnvClassicEditionViewModel> cnvClassicEditionViewModelProvider;

    private Provider<CnvViewModel> cnvViewModelProvider;

    private Provider<DarkModeSettingsViewModel> darkModeSettingsViewModelProvider;

    private Provider<DebugStorageViewModel> debugStorageViewModelProvider;

    private Provider<DebugViewModel> debugViewModelProvider;

    private Provider<DossierViewModel> dossierViewModelProvider;

    private Provider<EditionViewModel> editionViewModelProvider;

    private Provider<EditionViewerBaseViewModelUninitialized> editionViewerBaseViewModelUninitializedProvider;

    private Provider<EmbedWebViewViewModel> embedWebViewViewModelProvider;

    private Provider<EomArchiveViewModel> eomArchiveViewModelProvider;

    private Provider<EomViewModel> eomViewModelProvider;

    private Provider<ErrorViewModel> errorViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<LargeFileDownloadingPreferencesViewModel> largeFileDownloadingPreferencesViewModelProvider;

    private Provider<LauncherViewModel> launcherViewModelProvider;

    private Provider<LiveContainerViewModel> liveContainerViewModelProvider;

    private Provider<LiveServiceMenuViewModel> liveServiceMenuViewModelProvider;

    private Provider<MarketingPositionViewModel> marketingPositionViewModelProvider;

    private Provider<OnboardingIntroViewModel> onboardingIntroViewModelProvider;

    private Provider<OnboardingLoginInformationViewModel> onboardingLoginInformationViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PayWallPresenterViewModel> payWallPresenterViewModelProvider;

    private Provider<PdfLoadingViewModel> pdfLoadingViewModelProvider;

    private Provider<PrivacyConsentViewModel> privacyConsentViewModelProvider;

    private Provider<PushBoxViewModel> pushBoxViewModelProvider;

    private Provider<PushSettingsViewModel> pushSettingsViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SectionsViewModel> sectionsViewModelProvider;

    private Provider<TabletIntermediateLoadViewModel> tabletIntermediateLoadViewModelProvider;

    private Provider<WebViewIntegrationViewModel> webViewIntegrationViewModelProvider;

    /**
     * From here the fields hold bindings shared inside this component. initialize wraps each of
     * them in SingleCheck, so the first get() builds the object and later calls reuse it.
     * SingleCheck takes no lock, so two threads racing on the first call may each build one, after
     * which one result stays cached.
     */
    private Provider<AdConfigStorageRepository> provideAdConfigStorageRepositoryProvider;

    private Provider<ArticleDetailRepository> provideArticleDetailRepositoryProvider;

    private Provider<CnvPagesRepository> provideCnvPagesRepositoryProvider;

    private Provider<CnvRepository> provideCnvRepositoryProvider;

    private Provider<DossierRepository> provideDossierRepositoryProvider;

    private Provider<EomArchiveRepository> provideEomArchiveRepositoryProvider;

    private Provider<EomRepository> provideEomRepositoryProvider;

    private Provider<EotLastOpenedRepository> provideEotLastOpenedRepositoryProvider;

    private Provider<GetSearchResultUseCase> provideGetSearchResultUseCaseProvider;

    private Provider<InAppReviewConfigRepository> provideInAppReviewConfigRepositoryProvider;

    private Provider<InAppReviewConfigValuesRepository> provideInAppReviewConfigValuesRepositoryProvider;

    private Provider<LiveArticleRepository> provideLiveArticleRepositoryProvider;

    private Provider<MarketingPositionRepository> provideMarketingPositionRepositoryProvider;

    private Provider<SaveDarkModePreferenceUseCase> provideSaveDarkmodePreferenceUseCaseProvider;

    private Provider<ServiceMenuRepository> provideServiceMenuRepositoryProvider;

    private Provider<TabletEditionArchiveRepository> provideTabletEditionArchiveRepositoryProvider;

    /**
     * Raw provider of the implementation with no cache. Code in this class reaches it through
     * bindsFeaturedSectionsDataSourceProvider, which adds the SingleCheck cache on top.
     */
    private Provider<FeaturedSectionsDataSourceImpl> featuredSectionsDataSourceImplProvider;

    /**
     * Also raw and uncached. getListOfSections reads bindSectionsRepositoryProvider instead, so
     * within one component the sections repository is built once.
     */
    private Provider<SectionsRepositoryImpl> sectionsRepositoryImplProvider;

    /**
     * Typed as the interface. initialize wraps the implementation provider in it through a raw
     * cast, and this wrapper is the one that holds the cached instance.
     */
    private Provider<FeaturedSectionsDataSource> bindsFeaturedSectionsDataSourceProvider;

    /**
     * Interface view of sectionsRepositoryImplProvider with the same raw-cast wrapping and the
     * same SingleCheck cache.
     */
    private Provider<SectionsRepository> bindSectionsRepositoryProvider;

    /**
     * Self reference passed to each SwitchingProvider so the cases can call this component's
     * private builder methods and read its cached fields.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Parent singleton graph, used for bindings that outlive any single view model, such as the
     * dispatcher, the config provider and the repositories cached there.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent retained-activity component, passed through to the SwitchingProviders of this class
     * along with the singleton.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle given to ViewModelCBuilder. The article, edition, feed, live service menu, tablet
     * intermediate load and web-view integration cases pass this same object, so they see the
     * saved state of the view model being created.
     */
    private final SavedStateHandle savedStateHandle;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Assigned before initialize runs because initialize passes the singletonCImpl and
      // activityRetainedCImpl fields into each SwitchingProvider it creates; run earlier, those
      // providers would capture null parents and fail on their first get().
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Runs last so that the two parents and the handle are already set. It only creates
      // providers; no view model or repository is built until a caller asks for one.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * The private helpers below are unscoped: each call constructs a new use case or mapper, so
     * two view models built from one component get separate instances while the repositories under
     * them come from cached providers. This one and its decrement twin wrap the same singleton
     * read-history repository.
     */
    private IncrementHistoryReadCountUseCase incrementHistoryReadCountUseCase() {
      return new IncrementHistoryReadCountUseCase(singletonCImpl.readHistoryRepositoryImplProvider.get());
    }

    /**
     * Built over the same singleton ReadHistoryRepositoryImpl as the increment use case, so both
     * work against one repository object.
     */
    private DecrementHistoryReadCountUseCase decrementHistoryReadCountUseCase() {
      return new DecrementHistoryReadCountUseCase(singletonCImpl.readHistoryRepositoryImplProvider.get());
    }

    /**
     * Takes three singleton-scoped objects and wraps them in a new use case per call, so bookmark
     * state lives in the shared repository and config provider, not in this use case.
     */
    private UpdateBookmarkUseCase updateBookmarkUseCase() {
      return new UpdateBookmarkUseCase(singletonCImpl.bookmarkRepositoryImplProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.provideConfigProvider.get());
    }

    /**
     * Built over the same singleton bookmark repository instance as updateBookmarkUseCase and
     * getBookmarksListUseCase.
     */
    private IsArticleBookmarkedUseCase isArticleBookmarkedUseCase() {
      return new IsArticleBookmarkedUseCase(singletonCImpl.bookmarkRepositoryImplProvider.get());
    }

    /**
     * A new repository object per call over the singleton onboarding-values data source. The show
     * and shown bookmark-onboarding use cases and the debug storage interactor each get their own
     * wrapper around that one data source.
     */
    private OnboardingUserValuesRepository onboardingUserValuesRepository() {
      return new OnboardingUserValuesRepository(singletonCImpl.provideOnboardingUserValuesDataSourceProvider.get());
    }

    private ShowBookmarkOnboardingUseCase showBookmarkOnboardingUseCase() {
      return new ShowBookmarkOnboardingUseCase(singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.provideConfigProvider.get(), onboardingUserValuesRepository());
    }

    private BookmarkOnboardingShownUseCase bookmarkOnboardingShownUseCase() {
      return new BookmarkOnboardingShownUseCase(onboardingUserValuesRepository());
    }

    /**
     * Tracker over the singleton analytics dispatcher; a new one is created for each toolbar
     * delegate.
     */
    private ToolbarTracker toolbarTracker() {
      return new ToolbarTracker(singletonCImpl.provideAnalyticsDispatcherProvider.get());
    }

    /**
     * Assembles eight collaborators. The use cases here are freshly built, while the bookmark
     * repository, authentication helper and config provider under them are singletons. The
     * article-detail and article view-model cases both call this, each getting its own delegate.
     */
    private ToolbarDelegateImpl toolbarDelegateImpl() {
      return new ToolbarDelegateImpl(updateBookmarkUseCase(), isArticleBookmarkedUseCase(), singletonCImpl.isBookmarkingEnabledUseCase(), showBookmarkOnboardingUseCase(), bookmarkOnboardingShownUseCase(), singletonCImpl.isLoggedInUseCase(), toolbarTracker(), singletonCImpl.trackingManager());
    }

    /**
     * Operates on the singleton MobileEditionLocalRepositoryImpl, the same instance that
     * storeStoredArticlesUseCase uses, which sits on the singleton cache directory.
     */
    private FetchStoredArticlesUseCase fetchStoredArticlesUseCase() {
      return new FetchStoredArticlesUseCase(singletonCImpl.mobileEditionLocalRepositoryImplProvider.get());
    }

    /**
     * articleRepositoryImpl() in the singleton builds a new repository per call around the
     * DoubleCheck ArticleApi (singleton id 74).
     */
    private GetArticleUseCase getArticleUseCase() {
      return new GetArticleUseCase(singletonCImpl.articleRepositoryImpl());
    }

    /**
     * Mapper over the cached brand. The singleton has a helper with the same name and
     * construction; both produce new objects on every call.
     */
    private ArticleTypeMapper articleTypeMapper() {
      return new ArticleTypeMapper(singletonCImpl.providesDpgBrandProvider.get());
    }

    private ArticleViewDataMapper articleViewDataMapper() {
      return new ArticleViewDataMapper(articleTypeMapper());
    }

    /**
     * Receives the home base URL, which the singleton recomputes from the application context on
     * each call.
     */
    private PrependHomeToUrlUseCase prependHomeToUrlUseCase() {
      return new PrependHomeToUrlUseCase(singletonCImpl.homeBaseUrlHttpUrl());
    }

    /**
     * Built over the singleton advertisement repository bound through
     * bindAdvertisementRepositoryProvider, the same instance that the get-page-view-id use cases
     * read.
     */
    private GenerateAdvertisementPageViewIdUseCase generateAdvertisementPageViewIdUseCase() {
      return new GenerateAdvertisementPageViewIdUseCase(singletonCImpl.bindAdvertisementRepositoryProvider.get());
    }

    /**
     * Combines a page-view-id reader and the read-history repository, both resolving to singleton
     * instances; only the mapper itself is new per call.
     */
    private ArticleTrackingMapper articleTrackingMapper() {
      return new ArticleTrackingMapper(singletonCImpl.getAdvertisementPageViewIdUseCase(), singletonCImpl.readHistoryRepositoryImplProvider.get());
    }

    private ArticleTrackingDelegateImpl articleTrackingDelegateImpl() {
      return new ArticleTrackingDelegateImpl(singletonCImpl.trackingManager(), articleTrackingMapper());
    }

    private GetBookmarksListUseCase getBookmarksListUseCase() {
      return new GetBookmarksListUseCase(singletonCImpl.bookmarkRepositoryImplProvider.get());
    }

    /**
     * Item mapper takes the cached brand; listTeaserViewDataMapper wraps a new item mapper on each
     * call, so every bookmarks view model holds its own pair.
     */
    private ListTeaserItemViewDataMapper listTeaserItemViewDataMapper() {
      return new ListTeaserItemViewDataMapper(singletonCImpl.providesDpgBrandProvider.get());
    }

    private ListTeaserViewDataMapper listTeaserViewDataMapper() {
      return new ListTeaserViewDataMapper(listTeaserItemViewDataMapper());
    }

    private ListTeaserTracker listTeaserTracker() {
      return new ListTeaserTracker(singletonCImpl.provideAnalyticsDispatcherProvider.get());
    }

    /**
     * Mapper over the cached brand, new per call, used by the bookmarks view model.
     */
    private LoadMoreViewDataMapper loadMoreViewDataMapper() {
      return new LoadMoreViewDataMapper(singletonCImpl.providesDpgBrandProvider.get());
    }

    /**
     * Both bottom-bar use cases here read the singleton DoubleCheck tab-bar repository (singleton
     * id 56), the same instance that SelectBottomBarTabUseCase in the singleton operates on.
     */
    private GetBottomBarItemsUseCase getBottomBarItemsUseCase() {
      return new GetBottomBarItemsUseCase(singletonCImpl.provideBottomTabBarConfigRepositoryProvider.get());
    }

    private GetSelectedBottomBarTabStateUseCase getSelectedBottomBarTabStateUseCase() {
      return new GetSelectedBottomBarTabStateUseCase(singletonCImpl.provideBottomTabBarConfigRepositoryProvider.get());
    }

    /**
     * Uses the repository bound through
     * bindMobileEditionRepository$domain_data_edition_releaseProvider, a singleton DoubleCheck
     * over MobileEditionRepositoryImpl.
     */
    private FetchCnvCoverUseCase fetchCnvCoverUseCase() {
      return new FetchCnvCoverUseCase(singletonCImpl.bindMobileEditionRepository$domain_data_edition_releaseProvider.get());
    }

    /**
     * Builds a PreferencesDataStore directly from the application context on every call. The
     * singleton has a helper with identical construction, and objects made by the two are separate
     * instances.
     */
    private PreferencesDataStore preferencesDataStore() {
      return new PreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private UserPreferencesDataSourceImpl userPreferencesDataSourceImpl() {
      return new UserPreferencesDataSourceImpl(preferencesDataStore());
    }

    /**
     * Combines a fresh onboarding-values repository with a fresh user-preferences data source. The
     * debug storage view model (case 18) is its sole caller.
     */
    private DebugStorageInteractor debugStorageInteractor() {
      return new DebugStorageInteractor(onboardingUserValuesRepository(), userPreferencesDataSourceImpl());
    }

    /**
     * Five inputs: the bound mobile-edition repository, the pay-wall repository, a new
     * AuthRepositoryImpl, the read-history repository and a new keys mapper. The edition,
     * edition-archive and EOM view models call it, each receiving its own instance.
     */
    private ObserveSelectedMobileEditionUseCase observeSelectedMobileEditionUseCase() {
      return new ObserveSelectedMobileEditionUseCase(singletonCImpl.bindMobileEditionRepository$domain_data_edition_releaseProvider.get(), singletonCImpl.providesPayWallRepositoryProvider.get(), singletonCImpl.authRepositoryImpl(), singletonCImpl.readHistoryRepositoryImplProvider.get(), new MobileEditionToReadHistoryKeysMapper());
    }

    private SetSelectedMobileEditionUseCase setSelectedMobileEditionUseCase() {
      return new SetSelectedMobileEditionUseCase(singletonCImpl.bindMobileEditionRepository$domain_data_edition_releaseProvider.get());
    }

    /**
     * Takes the component-cached EomRepository (case 24), so the archive mapper and anything else
     * built from this component share one repository.
     */
    private MobileEditionInfoToMobileEditionArchiveMapper mobileEditionInfoToMobileEditionArchiveMapper(
        ) {
      return new MobileEditionInfoToMobileEditionArchiveMapper(provideEomRepositoryProvider.get());
    }

    /**
     * Pairs the component-cached archive repository (case 23) with the mapper above; the edition
     * and edition-archive view models use it.
     */
    private FetchEditionArchiveUseCase fetchEditionArchiveUseCase() {
      return new FetchEditionArchiveUseCase(provideEomArchiveRepositoryProvider.get(), mobileEditionInfoToMobileEditionArchiveMapper());
    }

    /**
     * Writes through the singleton toggle-state repository (singleton id 83), the same instance
     * getEditionToggleStateUseCase reads.
     */
    private SetPreferredEditionToggleStateUseCase setPreferredEditionToggleStateUseCase() {
      return new SetPreferredEditionToggleStateUseCase(singletonCImpl.editionToggleStateRepositoryImplProvider.get());
    }

    private EditionTrackingDelegateImpl editionTrackingDelegateImpl() {
      return new EditionTrackingDelegateImpl(singletonCImpl.trackingManager());
    }

    /**
     * Combines the singleton network state with a large-file consent repository that the singleton
     * builds anew per call over a new user-preferences data source.
     */
    private ShouldAskUserConsentForLargeFileDownloadUseCase shouldAskUserConsentForLargeFileDownloadUseCase(
        ) {
      return new ShouldAskUserConsentForLargeFileDownloadUseCase(singletonCImpl.provideNetworkStateRepositoryProvider.get(), singletonCImpl.largeFileDownloadConsentRepositoryImpl());
    }

    private SetUserConsentForLargeFileDownloadUseCase setUserConsentForLargeFileDownloadUseCase() {
      return new SetUserConsentForLargeFileDownloadUseCase(singletonCImpl.largeFileDownloadConsentRepositoryImpl());
    }

    private EditionPageViewDataMapper editionPageViewDataMapper() {
      return new EditionPageViewDataMapper(singletonCImpl.providesDpgBrandProvider.get());
    }

    /**
     * A new coach-mark repository per call. The dismiss and observe use cases therefore each hold
     * their own repository and their own data-source object; no object built here is shared
     * between them.
     */
    private EditionToggleCoachMarkRepository editionToggleCoachMarkRepository() {
      return new EditionToggleCoachMarkRepository(singletonCImpl.userPreferencesDataSourceImpl());
    }

    private DismissEditionToggleCoachMarkUseCase dismissEditionToggleCoachMarkUseCase() {
      return new DismissEditionToggleCoachMarkUseCase(editionToggleCoachMarkRepository());
    }

    private ObserveEditionToggleCoachMarkStateUseCase observeEditionToggleCoachMarkStateUseCase() {
      return new ObserveEditionToggleCoachMarkStateUseCase(editionToggleCoachMarkRepository());
    }

    /**
     * Reads the cached toggle-state repository together with the cached brand.
     */
    private GetEditionToggleStateUseCase getEditionToggleStateUseCase() {
      return new GetEditionToggleStateUseCase(singletonCImpl.editionToggleStateRepositoryImplProvider.get(), singletonCImpl.providesDpgBrandProvider.get());
    }

    private StoreStoredArticlesUseCase storeStoredArticlesUseCase() {
      return new StoreStoredArticlesUseCase(singletonCImpl.mobileEditionLocalRepositoryImplProvider.get());
    }

    /**
     * Dismiss and should-show both use the singleton push-toggle repository (singleton id 92), so
     * the EOM view model gets two use cases over one repository.
     */
    private DismissPushBannerUseCase dismissPushBannerUseCase() {
      return new DismissPushBannerUseCase(singletonCImpl.provideEomFeedPushToggleRepositoryProvider.get());
    }

    private ShouldShowPushBannerUseCase shouldShowPushBannerUseCase() {
      return new ShouldShowPushBannerUseCase(singletonCImpl.provideEomFeedPushToggleRepositoryProvider.get());
    }

    /**
     * feedRepositoryImpl() builds a new repository per call over cached network state, feed API
     * and read history.
     */
    private FeedUseCase feedUseCase() {
      return new FeedUseCase(singletonCImpl.feedRepositoryImpl());
    }

    /**
     * Tracking delegate for the feed view model, combining a new TrackingManager with a
     * page-view-id reader.
     */
    private FeedTrackingDelegateImpl feedTrackingDelegateImpl() {
      return new FeedTrackingDelegateImpl(singletonCImpl.trackingManager(), singletonCImpl.getAdvertisementPageViewIdUseCase());
    }

    private IsSwitchOnForLargeFilesDownloadUseCase isSwitchOnForLargeFilesDownloadUseCase() {
      return new IsSwitchOnForLargeFilesDownloadUseCase(singletonCImpl.largeFileDownloadConsentRepositoryImpl());
    }

    /**
     * Both push-section use cases act on the singleton push repository (singleton id 23).
     */
    private GetPushSectionsUseCase getPushSectionsUseCase() {
      return new GetPushSectionsUseCase(singletonCImpl.providePushRepositoryProvider.get());
    }

    private SetPushCategoryEnabledUseCase setPushCategoryEnabledUseCase() {
      return new SetPushCategoryEnabledUseCase(singletonCImpl.providePushRepositoryProvider.get());
    }

    /**
     * The permission check goes through a new PushPermissionsRepositoryImpl around a
     * NotificationManagerCompat obtained from the context on each call.
     */
    private HasPushNotificationsPermissionUseCase hasPushNotificationsPermissionUseCase() {
      return new HasPushNotificationsPermissionUseCase(singletonCImpl.pushPermissionsRepositoryImpl());
    }

    /**
     * Reads the cached sections-repository binding; its first get() triggers case 53, which in
     * turn pulls the cached featured-sections data source through case 54.
     */
    private GetListOfSections getListOfSections() {
      return new GetListOfSections(bindSectionsRepositoryProvider.get());
    }

    /**
     * Needs the application context and the cached brand; the sections view model is its sole
     * caller.
     */
    private FeaturedSectionItemMapper featuredSectionItemMapper() {
      return new FeaturedSectionItemMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesDpgBrandProvider.get());
    }

    /**
     * Five inputs, all from the singleton; embeddedContentPatternRepositoryImpl() builds a new
     * repository around the cached pattern API each time.
     */
    private GetWebPageBookmarkStatusUseCase getWebPageBookmarkStatusUseCase() {
      return new GetWebPageBookmarkStatusUseCase(singletonCImpl.embeddedContentPatternRepositoryImpl(), singletonCImpl.bookmarkRepositoryImplProvider.get(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.appFeature());
    }

    /**
     * WebViewScreenViewParser is created inline, so each tracker holds its own parser alongside a
     * new ScreenViewTracker over the shared dispatcher.
     */
    private WebViewTracker webViewTracker() {
      return new WebViewTracker(singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.screenViewTracker(), new WebViewScreenViewParser());
    }

    /**
     * Registers one provider per binding without building anything; the ids 0 to 56 in these calls
     * match the cases of SwitchingProvider.get. Plain SwitchingProviders read fields only when
     * get() runs, so their order is free, but a bind wrapper captures an existing field value and
     * must follow the provider it wraps.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example of the id mapping: this provider stores id 0, so each get() runs case 0 and
      // returns a new AdvertisementViewModel with a fresh loading delegate.
      this.advertisementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.akamaiViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      // This provider stores id 4, so its first get() runs case 4 and builds the live-article
      // repository from the singleton LiveArticleApi; SingleCheck keeps that result for later
      // calls within this component.
      this.provideLiveArticleRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.provideAdConfigStorageRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      // Article-detail repository (id 3) needs ids 4 and 5 when it is built; they are registered
      // just before it, though lazy reads would allow any order.
      this.provideArticleDetailRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.provideMarketingPositionRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      // Uncached: each get() runs case 2 again and returns a new ArticleDetailViewModel, while the
      // repositories it receives (ids 3 and 6) are the cached ones.
      this.articleDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.articleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.bookmarksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.bottomTabBarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      // CNV repository (id 11) is cached before the uncached CNV article-details view model (id
      // 10) that reads it.
      this.provideCnvRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.cnvArticleDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cnvArticleViewPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.cnvClassicEditionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.provideCnvPagesRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.cnvViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      // Save use case (id 17) is cached here, whereas its get counterpart comes from the
      // singleton.
      this.provideSaveDarkmodePreferenceUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.darkModeSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.debugStorageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.debugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.provideDossierRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
      this.dossierViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      // Archive and EOM repositories (ids 23 and 24) are both SingleCheck; the edition view model
      // reaches them through fetchEditionArchiveUseCase.
      this.provideEomArchiveRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.provideEomRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24));
      this.editionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.provideEotLastOpenedRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
      this.provideTabletEditionArchiveRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27));
      this.editionViewerBaseViewModelUninitializedProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.embedWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.eomArchiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      // Config-values repository (id 32) feeds the in-app-review repository (id 31), which the EOM
      // view model (id 30) reads.
      this.provideInAppReviewConfigValuesRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.provideInAppReviewConfigRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31));
      this.eomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.errorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.feedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.largeFileDownloadingPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.launcherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.liveContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      // Service-menu repository (id 40) is shared by the live service menu view model and the
      // sections view model within one component.
      this.provideServiceMenuRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40));
      this.liveServiceMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.marketingPositionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.onboardingIntroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.onboardingLoginInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.payWallPresenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.pdfLoadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.privacyConsentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.pushBoxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.pushSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      // Search use case (id 51) is cached; the search view model (id 50) reads it.
      this.provideGetSearchResultUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51));
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      // Must be assigned before the next line: SingleCheck.provider receives the current field
      // value and rejects null, so reversing the two lines would throw during construction.
      this.featuredSectionsDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      // The implementation provider is exposed through its interface binding
      this.bindsFeaturedSectionsDataSourceProvider = SingleCheck.provider((Provider) featuredSectionsDataSourceImplProvider);
      // Same ordering rule as the featured-sections pair: the raw provider first, then its cached
      // interface wrapper.
      this.sectionsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.bindSectionsRepositoryProvider = SingleCheck.provider((Provider) sectionsRepositoryImplProvider);
      // Case 52 reaches the repository through getListOfSections, so building the sections view
      // model is the first point at which ids 53 and 54 run.
      this.sectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.tabletIntermediateLoadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      // Last of the 57 ids; any id outside 0 to 56 would reach the default branch of get().
      this.webViewIntegrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
    }

    // Maps each view model's class name to its provider.
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // builderWithExpectedSize(39) matches the 39 entries below and is only a capacity hint. Keys
      // are fully qualified class names, and build() throws IllegalArgumentException if two
      // entries share a key. Each value is cast to a raw Provider because the fields are typed per
      // view model; the entries line up with getViewModelKeys in ActivityCImpl.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(39).put("nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel", ((Provider) advertisementViewModelProvider)).put("nl.pellatix.edition.ui.components.image.AkamaiViewModel", ((Provider) akamaiViewModelProvider)).put("nl.pellatix.edition.viewmodel.ArticleDetailViewModel", ((Provider) articleDetailViewModelProvider)).put("nl.pellatix.edition.article.presentation.ArticleViewModel", ((Provider) articleViewModelProvider)).put("nl.pellatix.edition.bookmark.BookmarksViewModel", ((Provider) bookmarksViewModelProvider)).put("nl.pellatix.edition.viewmodel.BottomTabBarViewModel", ((Provider) bottomTabBarViewModelProvider)).put("nl.pellatix.edition.viewmodel.cnv.CnvArticleDetailsViewModel", ((Provider) cnvArticleDetailsViewModelProvider)).put("nl.pellatix.edition.viewmodel.cnv.CnvArticleViewPagerViewModel", ((Provider) cnvArticleViewPagerViewModelProvider)).put("nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel", ((Provider) cnvClassicEditionViewModelProvider)).put("nl.pellatix.edition.viewmodel.cnv.CnvViewModel", ((Provider) cnvViewModelProvider)).put("nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel", ((Provider) darkModeSettingsViewModelProvider)).put("nl.pellatix.configuration.debug.storage.DebugStorageViewModel", ((Provider) debugStorageViewModelProvider)).put("nl.pellatix.configuration.debug.DebugViewModel", ((Provider) debugViewModelProvider)).put("nl.pellatix.edition.viewmodel.dossier.DossierViewModel", ((Provider) dossierViewModelProvider)).put("nl.pellatix.edition.edition.EditionViewModel", ((Provider) editionViewModelProvider)).put("nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized", ((Provider) editionViewerBaseViewModelUninitializedProvider)).put("nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel", ((Provider) embedWebViewViewModelProvider)).put("nl.pellatix.feature.eom.archive.EomArchiveViewModel", ((Provider) eomArchiveViewModelProvider)).put("nl.pellatix.edition.viewmodel.eom.EomViewModel", ((Provider) eomViewModelProvider)).put("nl.pellatix.edition.viewmodel.ErrorViewModel", ((Provider) errorViewModelProvider)).put("nl.pellatix.edition.viewmodel.feed.FeedViewModel", ((Provider) feedViewModelProvider)).put("nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel", ((Provider) largeFileDownloadingPreferencesViewModelProvider)).put("nl.pellatix.edition.viewmodel.launcher.LauncherViewModel", ((Provider) launcherViewModelProvider)).put("nl.pellatix.edition.viewmodel.LiveContainerViewModel", ((Provider) liveContainerViewModelProvider)).put("nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel", ((Provider) liveServiceMenuViewModelProvider)).put("nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel", ((Provider) marketingPositionViewModelProvider)).put("nl.pellatix.edition.viewmodel.onboarding.OnboardingIntroViewModel", ((Provider) onboardingIntroViewModelProvider)).put("nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel", ((Provider) onboardingLoginInformationViewModelProvider)).put("nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("nl.pellatix.edition.temptation.presentation.ui.PayWallPresenterViewModel", ((Provider) payWallPresenterViewModelProvider)).put("nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel", ((Provider) pdfLoadingViewModelProvider)).put("nl.pellatix.edition.viewmodel.PrivacyConsentViewModel", ((Provider) privacyConsentViewModelProvider)).put("nl.pellatix.edition.push.ui.box.PushBoxViewModel", ((Provider) pushBoxViewModelProvider)).put("nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel", ((Provider) pushSettingsViewModelProvider)).put("nl.pellatix.edition.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider)).put("nl.pellatix.edition.ui.sections.SectionsViewModel", ((Provider) sectionsViewModelProvider)).put("nl.pellatix.edition.viewmodel.TabletIntermediateLoadViewModel", ((Provider) tabletIntermediateLoadViewModelProvider)).put("nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel", ((Provider) webViewIntegrationViewModelProvider)).build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here is registered for assisted creation, so the assisted map is empty and
      // view models are created through the provider map alone.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One provider class for this component. The int id picks the case in get(), and the three
     * references let a case reach singleton bindings, this component's cached repositories and its
     * private builder methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Values 0 to 56 have cases; any other value reaches the default
       * branch and throws AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds the object for this provider's id: ids of view models construct a new view model
       * with its dependencies, the others the view-model-scoped bindings they share.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the provider created in initialize with id 9 lands on case 9 and returns a new
        // BottomTabBarViewModel from two fresh bottom-bar use cases. The unchecked (T) casts hold
        // because initialize stores each id in a field of the matching type.
        switch (id) {
          case 0: // nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel
          return (T) new AdvertisementViewModel(singletonCImpl.advertisementLoadingDelegateImpl());

          case 1: // nl.pellatix.edition.ui.components.image.AkamaiViewModel
          // Receives the Akamai base URL string, recomputed from the network module, API host repo
          // and brand when this view model is built.
          return (T) new AkamaiViewModel(singletonCImpl.akamaiBaseUrlString());

          case 2: // nl.pellatix.edition.viewmodel.ArticleDetailViewModel
          // Eleven dependencies. Ids 3 and 6 come from this component's cache, the coroutine
          // context comes from a static utility factory on each build, and the toolbar delegate is
          // new.
          return (T) new ArticleDetailViewModel(singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.trackingManager(), viewModelCImpl.incrementHistoryReadCountUseCase(), viewModelCImpl.decrementHistoryReadCountUseCase(), viewModelCImpl.provideArticleDetailRepositoryProvider.get(), viewModelCImpl.provideMarketingPositionRepositoryProvider.get(), singletonCImpl.appFeature(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), UtilityModule_ProvideCoroutineContextFactory.provideCoroutineContext(), viewModelCImpl.toolbarDelegateImpl(), viewModelCImpl.fetchStoredArticlesUseCase());

          case 3: // nl.pellatix.edition.repositories.article.ArticleDetailRepository
          // A repository binding, not a view model. It is reached through
          // provideArticleDetailRepositoryProvider, whose SingleCheck keeps this result for the
          // rest of the component.
          return (T) RepositoryModule_ProvideArticleDetailRepositoryFactory.provideArticleDetailRepository(singletonCImpl.provideTabletEditionContentRepositoryProvider.get(), viewModelCImpl.provideLiveArticleRepositoryProvider.get(), viewModelCImpl.provideAdConfigStorageRepositoryProvider.get());

          case 4: // nl.pellatix.domain.article.repository.LiveArticleRepository
          // Built from the singleton live-article API (singleton id 67), which uses the Moshi
          // Retrofit builder.
          return (T) RepositoryModule_ProvideLiveArticleRepositoryFactory.provideLiveArticleRepository(singletonCImpl.provideLiveArticleApiProvider.get());

          case 5: // nl.pellatix.edition.repositories.article.AdConfigStorageRepository
          // The ad-config cache is a singleton DoubleCheck (singleton id 68), so the storage
          // repositories of different view-model components sit on one cache.
          return (T) RepositoryModule_ProvideAdConfigStorageRepositoryFactory.provideAdConfigStorageRepository(singletonCImpl.provideAdvertisementConfigCacheProvider.get());

          case 6: // nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository
          // TemptationBuilders and AuthRepositoryImpl are both rebuilt from the singleton on this
          // call; the temptation wrappers inside are singleton DoubleChecks.
          return (T) RepositoryModule_ProvideMarketingPositionRepositoryFactory.provideMarketingPositionRepository(singletonCImpl.temptationBuilders(), singletonCImpl.authRepositoryImpl());

          case 7: // nl.pellatix.edition.article.presentation.ArticleViewModel
          // Thirteen arguments, including this component's SavedStateHandle, a fresh toolbar
          // delegate, a fresh tracking delegate and the singleton privacy-wall delegate.
          return (T) new ArticleViewModel(singletonCImpl.provideAuthenticationFlowHelperProvider.get(), viewModelCImpl.getArticleUseCase(), viewModelCImpl.incrementHistoryReadCountUseCase(), singletonCImpl.isLoggedInUseCase(), viewModelCImpl.articleViewDataMapper(), viewModelCImpl.prependHomeToUrlUseCase(), singletonCImpl.liveBlogMomentsDelegateImpl(), singletonCImpl.payWallContentDelegateImpl(), singletonCImpl.providePrivacyWallIntegrationDelegateProvider.get(), viewModelCImpl.generateAdvertisementPageViewIdUseCase(), viewModelCImpl.savedStateHandle, viewModelCImpl.toolbarDelegateImpl(), viewModelCImpl.articleTrackingDelegateImpl());

          case 8: // nl.pellatix.edition.bookmark.BookmarksViewModel
          // Seven arguments; list mappers, tracker and bookmarks use case are new, while the
          // authentication helper is the singleton.
          return (T) new BookmarksViewModel(singletonCImpl.provideAuthenticationFlowHelperProvider.get(), viewModelCImpl.getBookmarksListUseCase(), singletonCImpl.isLoggedInUseCase(), viewModelCImpl.listTeaserViewDataMapper(), viewModelCImpl.listTeaserTracker(), viewModelCImpl.loadMoreViewDataMapper(), singletonCImpl.trackingManager());

          case 9: // nl.pellatix.edition.viewmodel.BottomTabBarViewModel
          return (T) new BottomTabBarViewModel(viewModelCImpl.getBottomBarItemsUseCase(), viewModelCImpl.getSelectedBottomBarTabStateUseCase());

          case 10: // nl.pellatix.edition.viewmodel.cnv.CnvArticleDetailsViewModel
          // The date formatter comes from a static factory per build, and the CNV repository is
          // the one cached in this component (id 11).
          return (T) new CnvArticleDetailsViewModel(viewModelCImpl.provideCnvRepositoryProvider.get(), UtilityModule_ProvideArticleDateFormatterFactory.provideArticleDateFormatter(), singletonCImpl.provideAnalyticsDispatcherProvider.get());

          case 11: // nl.pellatix.edition.repositories.cnv.CnvRepository
          // Built over the default shared preferences (singleton id 12).
          return (T) RepositoryModule_ProvideCnvRepositoryFactory.provideCnvRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 12: // nl.pellatix.edition.viewmodel.cnv.CnvArticleViewPagerViewModel
          return (T) new CnvArticleViewPagerViewModel(singletonCImpl.cnvArticlesRepositoryProvider.get(), singletonCImpl.trackingManager());

          case 13: // nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel
          // PdfFileConverter is created inline with no dependencies.
          return (T) new CnvClassicEditionViewModel(viewModelCImpl.fetchCnvCoverUseCase(), new PdfFileConverter());

          case 14: // nl.pellatix.edition.viewmodel.cnv.CnvViewModel
          // Uses two CNV page repositories: the component-cached pages repository (id 15) and the
          // singleton page repository (singleton id 21) built over the cache directory.
          return (T) new CnvViewModel(viewModelCImpl.provideCnvPagesRepositoryProvider.get(), singletonCImpl.provideCnvPageRepositoryProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.cnvArticlesRepositoryProvider.get(), singletonCImpl.trackingManager(), UtilityModule_ProvideCoroutineContextFactory.provideCoroutineContext());

          case 15: // nl.pellatix.edition.repositories.cnv.CnvPagesRepository
          return (T) RepositoryModule_ProvideCnvPagesRepositoryFactory.provideCnvPagesRepository(singletonCImpl.provideFetchCnvApiProvider.get());

          case 16: // nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel
          // The save use case comes from this component (id 17) and the get use case from the
          // singleton, but both sit on the singleton dark-mode preference repository.
          return (T) new DarkModeSettingsViewModel(viewModelCImpl.provideSaveDarkmodePreferenceUseCaseProvider.get(), singletonCImpl.provideGetDarkmodePreferenceUseCaseProvider.get(), singletonCImpl.trackingManager());

          case 17: // nl.pellatix.edition.domain.darkmodesettings.SaveDarkModePreferenceUseCase
          return (T) UseCaseModule_ProvideSaveDarkmodePreferenceUseCaseFactory.provideSaveDarkmodePreferenceUseCase(singletonCImpl.provideDarkmodePreferenceRepositoryProvider.get(), singletonCImpl.provideAnalyticsDispatcherProvider.get());

          case 18: // nl.pellatix.configuration.debug.storage.DebugStorageViewModel
          // Receives a debug storage interactor built for this view model.
          return (T) new DebugStorageViewModel(viewModelCImpl.debugStorageInteractor());

          case 19: // nl.pellatix.configuration.debug.DebugViewModel
          // debugInteractor() builds a new interactor from the singleton each time, with its own
          // package manager lookup and user-id use cases.
          return (T) new DebugViewModel(singletonCImpl.provideConfigProvider.get(), singletonCImpl.debugInteractor());

          case 20: // nl.pellatix.edition.viewmodel.dossier.DossierViewModel
          // routerImpl() builds a new RouterImpl with its own use cases and converters for this
          // view model.
          return (T) new DossierViewModel(viewModelCImpl.provideDossierRepositoryProvider.get(), singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.trackingManager(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.routerImpl());

          case 21: // nl.pellatix.edition.repositories.DossierRepository
          return (T) RepositoryModule_ProvideDossierRepositoryFactory.provideDossierRepository(singletonCImpl.provideDossierApiProvider.get());

          case 22: // nl.pellatix.edition.edition.EditionViewModel
          // Fourteen arguments. The archive use case routes through ids 23 and 24, both toggle use
          // cases share the singleton toggle-state repository, and the saved-state handle is this
          // component's.
          return (T) new EditionViewModel(viewModelCImpl.observeSelectedMobileEditionUseCase(), viewModelCImpl.setSelectedMobileEditionUseCase(), viewModelCImpl.fetchEditionArchiveUseCase(), viewModelCImpl.setPreferredEditionToggleStateUseCase(), viewModelCImpl.editionTrackingDelegateImpl(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), viewModelCImpl.shouldAskUserConsentForLargeFileDownloadUseCase(), viewModelCImpl.setUserConsentForLargeFileDownloadUseCase(), viewModelCImpl.editionPageViewDataMapper(), singletonCImpl.trackingManager(), viewModelCImpl.dismissEditionToggleCoachMarkUseCase(), viewModelCImpl.observeEditionToggleCoachMarkStateUseCase(), viewModelCImpl.getEditionToggleStateUseCase(), viewModelCImpl.savedStateHandle);

          case 23: // nl.pellatix.domain.eom.archive.repository.EomArchiveRepository
          return (T) RepositoryModule_ProvideEomArchiveRepositoryFactory.provideEomArchiveRepository(singletonCImpl.provideFetchEomArchiveDataSourceProvider.get());

          case 24: // nl.pellatix.domain.eom.archive.repository.EomRepository
          // MobileEditionToArchiveMapper is created inline, while the edition file system is the
          // singleton DoubleCheck (singleton id 52).
          return (T) RepositoryModule_ProvideEomRepositoryFactory.provideEomRepository(singletonCImpl.provideEditionFileSystemProvider.get(), new MobileEditionToArchiveMapper());

          case 25: // nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized
          // Nineteen arguments mixing component-cached repositories (ids 6, 26, 27) with singleton
          // ones. It is the one case here that takes the draft, caching and preflight
          // tablet-edition repositories, and it also gets a new remote-config manager and deeplink
          // handler.
          return (T) new EditionViewerBaseViewModelUninitialized(UtilityModule_ProvideCoroutineContextFactory.provideCoroutineContext(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.provideDefaultSharedPreferencesProvider.get(), singletonCImpl.provideDraftEditionRepositoryProvider.get(), singletonCImpl.provideCachingTabletEditionRepositoryProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), viewModelCImpl.provideMarketingPositionRepositoryProvider.get(), UtilityModule_ProvideDownloadStrategyFactoryFactory.provideDownloadStrategyFactory(), singletonCImpl.providePrivacyWallIntegrationProvider.get(), singletonCImpl.provideTabletEditionContentRepositoryProvider.get(), viewModelCImpl.provideEotLastOpenedRepositoryProvider.get(), singletonCImpl.providePreflightEditionRepositoryProvider.get(), viewModelCImpl.provideTabletEditionArchiveRepositoryProvider.get(), singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.trackingManager(), viewModelCImpl.shouldAskUserConsentForLargeFileDownloadUseCase(), viewModelCImpl.setUserConsentForLargeFileDownloadUseCase(), singletonCImpl.firebaseRemoteConfigManager(), singletonCImpl.deeplinkHandlerImpl());

          case 26: // nl.pellatix.edition.repositories.edition.EotLastOpenedRepository
          // Stored in the default shared preferences, like several other repositories in the
          // graph.
          return (T) RepositoryModule_ProvideEotLastOpenedRepositoryFactory.provideEotLastOpenedRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 27: // nl.pellatix.edition.repositories.TabletEditionArchiveRepository
          // Shares the Moshi parser, the edition JSON cache file and the archive API, all
          // singleton DoubleChecks.
          return (T) RepositoryModule_ProvideTabletEditionArchiveRepositoryFactory.provideTabletEditionArchiveRepository(singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.provideEditionJsonCacheFileProvider.get(), singletonCImpl.provideDownloadArchiveApiProvider.get());

          case 28: // nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel
          // The BFF base URL is recomputed from the context for this view model.
          return (T) new EmbedWebViewViewModel(singletonCImpl.bffBaseUrlHttpUrl());

          case 29: // nl.pellatix.feature.eom.archive.EomArchiveViewModel
          // Same three edition use cases as case 22, newly built for this view model, plus a new
          // TrackingManager.
          return (T) new EomArchiveViewModel(viewModelCImpl.observeSelectedMobileEditionUseCase(), viewModelCImpl.fetchEditionArchiveUseCase(), viewModelCImpl.setSelectedMobileEditionUseCase(), singletonCImpl.trackingManager());

          case 30: // nl.pellatix.edition.viewmodel.eom.EomViewModel
          // Eleven arguments; the in-app-review repository (id 31) pulls id 32 through this
          // component's cache, and the deeplink converter is new.
          return (T) new EomViewModel(viewModelCImpl.observeSelectedMobileEditionUseCase(), viewModelCImpl.setSelectedMobileEditionUseCase(), viewModelCImpl.storeStoredArticlesUseCase(), viewModelCImpl.incrementHistoryReadCountUseCase(), singletonCImpl.deeplinkDestinationConverterImpl(), viewModelCImpl.dismissPushBannerUseCase(), singletonCImpl.trackingManager(), singletonCImpl.analyticsStateRepositoryImpl(), viewModelCImpl.provideInAppReviewConfigRepositoryProvider.get(), singletonCImpl.provideConfigProvider.get(), viewModelCImpl.shouldShowPushBannerUseCase());

          case 31: // nl.pellatix.edition.repositories.InAppReviewConfigRepository
          // Combines the singleton julian-days source, the component-cached config-values
          // repository (id 32) and the singleton authentication helper.
          return (T) RepositoryModule_ProvideInAppReviewConfigRepositoryFactory.provideInAppReviewConfigRepository(singletonCImpl.provideInAppReviewJulianDaysDataSourceProvider.get(), viewModelCImpl.provideInAppReviewConfigValuesRepositoryProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get());

          case 32: // nl.pellatix.edition.repositories.InAppReviewConfigValuesRepository
          // Reads values through the singleton remote-config repository (singleton id 3).
          return (T) RepositoryModule_ProvideInAppReviewConfigValuesRepositoryFactory.provideInAppReviewConfigValuesRepository(singletonCImpl.provideFirebaseRemoteConfigRepositoryProvider.get());

          case 33: // nl.pellatix.edition.viewmodel.ErrorViewModel
          return (T) new ErrorViewModel(singletonCImpl.provideAnalyticsDispatcherProvider.get());

          case 34: // nl.pellatix.edition.viewmodel.feed.FeedViewModel
          // Eight arguments, ending with this component's SavedStateHandle; the pay-wall delegate
          // is built anew with two pay-wall use cases.
          return (T) new FeedViewModel(singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), viewModelCImpl.feedUseCase(), singletonCImpl.payWallContentDelegateImpl(), viewModelCImpl.incrementHistoryReadCountUseCase(), viewModelCImpl.generateAdvertisementPageViewIdUseCase(), viewModelCImpl.feedTrackingDelegateImpl(), viewModelCImpl.savedStateHandle);

          case 35: // nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel
          // The one view model in this switch built with no arguments.
          return (T) new FeedbackViewModel();

          case 36: // nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel
          // Toggle reading and consent writing both go through new large-file consent
          // repositories.
          return (T) new LargeFileDownloadingPreferencesViewModel(viewModelCImpl.isSwitchOnForLargeFilesDownloadUseCase(), viewModelCImpl.setUserConsentForLargeFileDownloadUseCase(), singletonCImpl.trackingManager());

          case 37: // nl.pellatix.edition.viewmodel.launcher.LauncherViewModel
          // Seven singleton-derived arguments. The deeplink handler and the converter are each
          // rebuilt, so the handler holds a different converter object from the one passed
          // alongside it.
          return (T) new LauncherViewModel(singletonCImpl.provideOnboardingRepositoryProvider.get(), singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.provideOnboardingFlowConfigLogicProvider.get(), singletonCImpl.providesApiHostRepoProvider.get(), singletonCImpl.providePushTokenRepositoryProvider.get(), singletonCImpl.deeplinkHandlerImpl(), singletonCImpl.deeplinkDestinationConverterImpl());

          case 38: // nl.pellatix.edition.viewmodel.LiveContainerViewModel
          // The items use case comes from this component and the select use case from the
          // singleton; both operate on the one cached tab-bar repository.
          return (T) new LiveContainerViewModel(singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.deeplinkHandlerImpl(), singletonCImpl.provideOnboardingRepositoryProvider.get(), viewModelCImpl.getBottomBarItemsUseCase(), singletonCImpl.selectBottomBarTabUseCase(), singletonCImpl.webContentIntegration());

          case 39: // nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel
          // Nine arguments; the email-address and logged-in use cases are new, and the
          // service-menu repository is this component's cached id 40.
          return (T) new LiveServiceMenuViewModel(singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), UtilityModule_ProvideCoroutineContextFactory.provideCoroutineContext(), singletonCImpl.deeplinkHandlerImpl(), singletonCImpl.getUserEmailAddressUseCase(), singletonCImpl.isLoggedInUseCase(), viewModelCImpl.provideServiceMenuRepositoryProvider.get(), singletonCImpl.trackingManager(), viewModelCImpl.savedStateHandle);

          case 40: // nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepository
          // Built over the singleton service-menu data source (singleton id 97).
          return (T) RepositoryModule_ProvideServiceMenuRepositoryFactory.provideServiceMenuRepository(singletonCImpl.provideServiceMenuDataSourceProvider.get());

          case 41: // nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel
          // Takes the component-cached marketing repository (id 6), the same object cases 2 and 25
          // receive within one component.
          return (T) new MarketingPositionViewModel(viewModelCImpl.provideMarketingPositionRepositoryProvider.get(), singletonCImpl.provideMarketingPositionsAnalyticsDelegateProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.routerImpl());

          case 42: // nl.pellatix.edition.viewmodel.onboarding.OnboardingIntroViewModel
          // Combines the app feature value with a new TrackingManager and the singleton onboarding
          // config logic.
          return (T) new OnboardingIntroViewModel(singletonCImpl.appFeature(), singletonCImpl.trackingManager(), singletonCImpl.provideOnboardingFlowConfigLogicProvider.get());

          case 43: // nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel
          return (T) new OnboardingLoginInformationViewModel(singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.isLoggedInUseCase(), singletonCImpl.provideOnboardingFlowConfigLogicProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.trackingManager(), singletonCImpl.firebaseRemoteConfigManager());

          case 44: // nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel
          // Onboarding config logic and push repository, both singleton DoubleChecks.
          return (T) new OnboardingViewModel(singletonCImpl.provideOnboardingFlowConfigLogicProvider.get(), singletonCImpl.providePushRepositoryProvider.get());

          case 45: // nl.pellatix.edition.temptation.presentation.ui.PayWallPresenterViewModel
          return (T) new PayWallPresenterViewModel(singletonCImpl.provideMarketingPositionsAnalyticsDelegateProvider.get());

          case 46: // nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel
          // PDF viewer repository and CNV articles repository are singleton DoubleChecks;
          // analytics state is new.
          return (T) new PdfLoadingViewModel(singletonCImpl.providePdfViewerRepositoryProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.cnvArticlesRepositoryProvider.get());

          case 47: // nl.pellatix.edition.viewmodel.PrivacyConsentViewModel
          // consentClientFactory() wraps a new consent configuration repository over the default
          // shared preferences.
          return (T) new PrivacyConsentViewModel(singletonCImpl.consentClientFactory(), singletonCImpl.trackingManager());

          case 48: // nl.pellatix.edition.push.ui.box.PushBoxViewModel
          // Push section use cases share the singleton push repository; the permission use case
          // checks notification settings.
          return (T) new PushBoxViewModel(viewModelCImpl.getPushSectionsUseCase(), viewModelCImpl.setPushCategoryEnabledUseCase(), singletonCImpl.trackingManager(), singletonCImpl.provideConfigProvider.get(), viewModelCImpl.hasPushNotificationsPermissionUseCase());

          case 49: // nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel
          // Receives a NotificationManagerCompat obtained from the context on this call.
          return (T) new PushSettingsViewModel(singletonCImpl.trackingManager(), singletonCImpl.providePushRepositoryProvider.get(), singletonCImpl.notificationManagerCompat());

          case 50: // nl.pellatix.edition.viewmodel.SearchViewModel
          return (T) new SearchViewModel(viewModelCImpl.provideGetSearchResultUseCaseProvider.get(), singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.trackingManager());

          case 51: // nl.pellatix.edition.search.domain.GetSearchResultUseCase
          // Search repository (singleton id 100) combines the BFF search API with read history.
          return (T) SearchModule_ProvideGetSearchResultUseCaseFactory.provideGetSearchResultUseCase(singletonCImpl.provideSearchRepositoryProvider.get());

          case 52: // nl.pellatix.edition.ui.sections.SectionsViewModel
          // The service-menu repository (id 40) is the same cached object case 39 would receive
          // within this component.
          return (T) new SectionsViewModel(viewModelCImpl.getListOfSections(), viewModelCImpl.featuredSectionItemMapper(), viewModelCImpl.provideServiceMenuRepositoryProvider.get(), singletonCImpl.provideAnalyticsDispatcherProvider.get());

          case 53: // nl.pellatix.data.section.repository.SectionsRepositoryImpl
          // The sections list API is the remote data source of section definitions.
          return (T) new SectionsRepositoryImpl(viewModelCImpl.bindsFeaturedSectionsDataSourceProvider.get(), singletonCImpl.provideSectionsListApiProvider.get(), singletonCImpl.sectionDefinitionDataModelToDomainProvider.get());

          case 54: // nl.pellatix.data.section.FeaturedSectionsDataSourceImpl
          // Depends on the brand alone.
          return (T) new FeaturedSectionsDataSourceImpl(singletonCImpl.providesDpgBrandProvider.get());

          case 55: // nl.pellatix.edition.viewmodel.TabletIntermediateLoadViewModel
          // Six arguments, ending with this component's SavedStateHandle; both tablet-edition
          // repositories are cached (one in the singleton, one here).
          return (T) new TabletIntermediateLoadViewModel(UtilityModule_ProvideCoroutineContextFactory.provideCoroutineContext(), singletonCImpl.provideCachingTabletEditionRepositoryProvider.get(), viewModelCImpl.provideTabletEditionArchiveRepositoryProvider.get(), singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.provideOnboardingRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 56: // nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel
          // Nine arguments; the bookmark status and update use cases are built fresh while the
          // bookmark repository under them is the singleton's.
          return (T) new WebViewIntegrationViewModel(singletonCImpl.provideExternalContentResolveUseCaseProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.isLoggedInUseCase(), viewModelCImpl.getWebPageBookmarkStatusUseCase(), viewModelCImpl.updateBookmarkUseCase(), singletonCImpl.debugInteractor(), viewModelCImpl.webViewTracker(), singletonCImpl.provideConfigProvider.get(), viewModelCImpl.savedStateHandle);

          // An id with no case means initialize and this switch disagree; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the two inputs a view-model component needs and builds a ViewModelCImpl under the
  // stored parents. Setters overwrite the stored values, so a builder reused for several view
  // models builds each one with the values set last before build().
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
      // Null is rejected immediately; build() separately rejects a handle that was never set.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same rule for the lifecycle object.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // Both inputs are required; a missing one throws IllegalStateException naming its class,
      // before any component is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Root of the graph. Scoped bindings live in Provider fields wrapped in DoubleCheck (one
  // instance, lock-protected) or SingleCheck (cached without a lock); unscoped ones are private
  // methods building a new object per call. Nested components reach both through their
  // singletonCImpl reference.
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    /**
     * Source of the application context, read through
     * ApplicationContextModule_ProvideContextFactory at each call site rather than stored as a
     * separate field.
     */
    private final ApplicationContextModule applicationContextModule;

    private final DpgBrandModule dpgBrandModule;

    private final BuildConfigModule buildConfigModule;

    private final NetworkModule networkModule;

    /**
     * Self reference passed to this component's SwitchingProviders and child builders.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Default SharedPreferences (id 12, DoubleCheck). Auth tokens, local user info, onboarding,
     * dark mode, push token, in-app review, consent configuration and several view-model
     * repositories all read from this one instance.
     */
    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    private Provider<AuthTokensHolder> provideAuthTokenHolderProvider;

    /**
     * DoubleCheck (id 9). Its factory receives a Lazy dispatcher, which lets the dispatcher depend
     * on this helper through the analytics state repository without building itself twice.
     */
    private Provider<AuthenticationFlowHelper> provideAuthenticationFlowHelperProvider;

    /**
     * SingleCheck (id 10) over the brand module.
     */
    private Provider<DpgBrand> providesDpgBrandProvider;

    private Provider<OnboardingUserValuesDataSource> provideOnboardingUserValuesDataSourceProvider;

    private Provider<Moshi> provideMoshiParserProvider;

    private Provider<Json> provideJsonProvider;

    /**
     * Application-wide coroutine scope, one instance (id 7), shared by the privacy-wall
     * integration, the analytics state repository and the advertisement id provider.
     */
    private Provider<CoroutineScope> applicationScopeProvider;

    /**
     * The three OkHttp clients are separate DoubleCheck bindings (ids 30, 33, 34); both Retrofit
     * builders receive all three.
     */
    private Provider<OkHttpClient> provideOkHttpClientWithBearerAndBasicFallbackProvider;

    private Provider<OkHttpClient> provideOkHttpClientNoneProvider;

    /**
     * Builder on kotlinx Json (id 42), used by the bookmark, article, feed, PDF, search and
     * embedded-content APIs.
     */
    private Provider<RetrofitBuilder> provideRetrofitBuilderProvider;

    /**
     * Moshi-based builder (id 28), used by the push, token, download, live-article,
     * mobile-edition, CNV, dossier, archive, edition-content and sections APIs.
     */
    private Provider<LegacyMoshiRetrofitBuilder> provideLegacyMoshiRetrofitBuilderProvider;

    private Provider<ChuckerInterceptor> provideChuckerProvider;

    private Provider<ApiHostResolver> provideApiHostResolverProvider;

    /**
     * DoubleCheck (id 20) over the application scope and context; each OkHttp client gets an
     * interceptor wrapping this one provider.
     */
    private Provider<AdvertisementIdProvider> advertisementIdProvider;

    private Provider<OkHttpClient> provideOkHttpClientWithBearerOnlyProvider;

    private Provider<ApiHostRepo> providesApiHostRepoProvider;

    private Provider<PrivacyWallIntegrationDelegateImpl> privacyWallIntegrationDelegateImplProvider;

    /**
     * Interface view of the delegate. The raw-cast wrapper in initialize puts the DoubleCheck
     * cache on this field, while privacyWallIntegrationDelegateImplProvider itself is uncached.
     */
    private Provider<PrivacyWallIntegrationDelegate> providePrivacyWallIntegrationDelegateProvider;

    private Provider<PrivacyWallIntegration> providePrivacyWallIntegrationProvider;

    /**
     * Starts as a DelegateFactory placeholder and receives its real DoubleCheck provider near the
     * end of initialize; code that captured this field value earlier still works because the
     * placeholder forwards to it.
     */
    private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;

    private Provider<BookmarkApi> provideBookmarkApiProvider;

    /**
     * Two SharedPreferences bindings for bookmarks come from different factories: this one (id 18,
     * config module) feeds FirebaseRemoteConfigManager, the second (id 44, common storage module)
     * feeds DeviceBookmarkStore. They are distinct bindings and are not interchangeable.
     */
    private Provider<SharedPreferences> provideBookmarkPreferencesProvider;

    private Provider<SharedPreferences> provideBookmarkPreferencesProvider2;

    private Provider<BookmarkControllerImpl> bookmarkControllerImplProvider;

    /**
     * DAO and database are both DoubleCheck (ids 64 and 65), so one database object backs the
     * read-history repository.
     */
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

    /**
     * Four File bindings share a type and differ only by field and id (51, 22, 86, 90). Passing
     * the wrong one compiles, so the id in each case is the reliable guide to which directory or
     * file a consumer gets.
     */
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
     * Interface binding over mobileEditionRepositoryImplProvider, cached by DoubleCheck in
     * initialize; consumers read this field, not the implementation field.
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

    /**
     * ConfigProvider (id 17), built on first use from a FirebaseRemoteConfigManager created for
     * that call; DoubleCheck returns the same provider afterwards.
     */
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
     * Stores the four modules, then runs initialize and initialize2. Both only create providers,
     * so no bound object is built until a caller asks for one.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        BuildConfigModule buildConfigModuleParam, DpgBrandModule dpgBrandModuleParam,
        NetworkModule networkModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dpgBrandModule = dpgBrandModuleParam;
      this.buildConfigModule = buildConfigModuleParam;
      this.networkModule = networkModuleParam;
      // Both registration passes finish before the constructor returns, so every provider field is
      // set by the time the builder hands out this component; a get() during construction would
      // find later fields still null.
      initialize(applicationContextModuleParam, buildConfigModuleParam, dpgBrandModuleParam, networkModuleParam);
      initialize2(applicationContextModuleParam, buildConfigModuleParam, dpgBrandModuleParam, networkModuleParam);

    }

    /**
     * Wraps the dispatcher provider in DoubleCheck.lazy, so the dispatcher is built at the first
     * Lazy.get(), not now. Trace: getting the dispatcher (id 4) calls
     * analyticsStateRepositoryImpl(), which gets the authentication helper (id 9), which calls
     * this method; building the dispatcher here would re-enter id 4 mid-construction.
     */
    private AuthAnalyticsDelegate authAnalyticsDelegate() {
      return IdentityFeatureModule_ProvideAuthAnalyticsDelegateFactory.provideAuthAnalyticsDelegate(DoubleCheck.lazy(provideAnalyticsDispatcherProvider));
    }

    /**
     * Unscoped chain: each authRepositoryImpl() call creates a new local data source and user-info
     * repository over the cached default preferences.
     */
    private LocalUserInfoDataSourceImpl localUserInfoDataSourceImpl() {
      return new LocalUserInfoDataSourceImpl(provideDefaultSharedPreferencesProvider.get());
    }

    private UserInfoRepositoryImpl userInfoRepositoryImpl() {
      return new UserInfoRepositoryImpl(localUserInfoDataSourceImpl());
    }

    /**
     * New per call over the cached token holder, so different use cases hold different
     * AuthRepositoryImpl objects sharing one token holder.
     */
    private AuthRepositoryImpl authRepositoryImpl() {
      return new AuthRepositoryImpl(provideAuthTokenHolderProvider.get(), userInfoRepositoryImpl());
    }

    /**
     * Each call builds a new AppFeatureProvider from context and config and asks the utility
     * factory for the feature value.
     */
    private AppFeature appFeature() {
      return UtilityModule_ProvideAppFeatureFactory.provideAppFeature(appFeatureProvider());
    }

    /**
     * Event factory built per call from the app feature and context.
     */
    private MutableEventFactory mutableEventFactory() {
      return AnalyticsModule_Companion_ProvideMutableEventFactoryFactory.provideMutableEventFactory(appFeature(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Depends on the authentication helper, which is why the dispatcher that receives it needs the
     * lazy path in authAnalyticsDelegate. A new instance per call, sharing the application scope.
     */
    private AnalyticsStateRepositoryImpl analyticsStateRepositoryImpl() {
      return new AnalyticsStateRepositoryImpl(applicationScopeProvider.get(), provideAuthenticationFlowHelperProvider.get(), authRepositoryImpl(), mutableEventFactory());
    }

    /**
     * Analytics tracker built from the context on each call.
     */
    private AnalyticsTracker analyticsTracker() {
      return AnalyticsModule_Companion_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Both Firebase objects are fetched through their factories on every call; whether those
     * factories return one shared instance is decided inside them.
     */
    private FirebaseApp firebaseApp() {
      return ConfigModule_Companion_ProvideFirebaseAppFactory.provideFirebaseApp(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private FirebaseRemoteConfig firebaseRemoteConfig() {
      return ConfigModule_Companion_ProvideRemoteConfigFactory.provideRemoteConfig(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), firebaseApp());
    }

    /**
     * New manager per call over the remote config, the config-module bookmark preferences and the
     * release flag. The config provider, the push toggle repository and several view models each
     * receive one.
     */
    private FirebaseRemoteConfigManager firebaseRemoteConfigManager() {
      return new FirebaseRemoteConfigManager(firebaseRemoteConfig(), provideBookmarkPreferencesProvider.get(), buildConfigModule.provideIsReleaseBuild());
    }

    private PackageManager packageManager() {
      // Package manager taken from the context per call, used by the debug interactor.
      return ConfigModule_Companion_ProvidePackageManagerFactory.providePackageManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GetAccessTokenUseCase getAccessTokenUseCase() {
      // Access-token use case over a new AuthRepositoryImpl; each OkHttp client factory call
      // receives its own.
      return IdentityDomainModule_Companion_ProvideGetAccessTokenUseCaseFactory.provideGetAccessTokenUseCase(authRepositoryImpl());
    }

    /**
     * Reads the application id through the build config module and the context.
     */
    private String applicationIdString() {
      return BuildConfigModule_ProvideApplicationIdFactory.provideApplicationId(buildConfigModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Eight inputs including package manager, API host repo, push instance id, user id, access
     * token, advertisement id provider, brand and application id. The tracking handler (id 15) and
     * two view models call it.
     */
    private DebugInteractor debugInteractor() {
      return new DebugInteractor(packageManager(), providesApiHostRepoProvider.get(), NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory.provideFirebaseInstanceIdRepository(), getUserIdBlockingUseCase(), getAccessTokenUseCase(), advertisementIdProvider.get(), providesDpgBrandProvider.get(), applicationIdString());
    }

    /**
     * Reads the singleton advertisement repository. The dispatcher, tracking handler and feed and
     * article trackers obtain page-view ids through new instances of this use case over that one
     * repository.
     */
    private GetAdvertisementPageViewIdUseCase getAdvertisementPageViewIdUseCase() {
      return new GetAdvertisementPageViewIdUseCase(bindAdvertisementRepositoryProvider.get());
    }

    /**
     * The tracker helpers from here on wrap the singleton dispatcher; trackingManager() creates
     * them all anew per call.
     */
    private PushTracker pushTracker() {
      return new PushTracker(provideAnalyticsDispatcherProvider.get());
    }

    private CnvTracker cnvTracker() {
      return new CnvTracker(provideAnalyticsDispatcherProvider.get());
    }

    /**
     * Unlike its neighbours, this tracker comes from a factory taking the application context
     * rather than the dispatcher.
     */
    private UsabillaTracker usabillaTracker() {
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

    /**
     * Each OkHttp client factory call gets its own interceptor instance over the one advertisement
     * id provider.
     */
    private AdvertisementIdAdderInterceptor advertisementIdAdderInterceptor() {
      return new AdvertisementIdAdderInterceptor(advertisementIdProvider.get());
    }

    /**
     * The URL helpers recompute an HttpUrl from the context on each call; objects built once, such
     * as the APIs, keep the URL they were created with.
     */
    private HttpUrl bffBaseUrlHttpUrl() {
      return UrlModule_ProvideBffBaseUrlFactory.provideBffBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private HttpUrl appBaseUrlHttpUrl() {
      return UrlModule_ProvideAppBaseUrlFactory.provideAppBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Fetched through the utility factory per call; push settings, permissions and channel
     * management each receive one.
     */
    private NotificationManagerCompat notificationManagerCompat() {
      return UtilityModule_ProvideNotificationManagerFactory.provideNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private PushPermissionsRepositoryImpl pushPermissionsRepositoryImpl() {
      return new PushPermissionsRepositoryImpl(notificationManagerCompat());
    }

    /**
     * Called by the process lifecycle observer, with a new permissions repository underneath.
     */
    private UpdatePushNotificationPermissionsUseCase updatePushNotificationPermissionsUseCase() {
      return new UpdatePushNotificationPermissionsUseCase(pushPermissionsRepositoryImpl());
    }

    /**
     * Syncs against the singleton push repository; also used by the lifecycle observer.
     */
    private SyncPushCategoriesUseCase syncPushCategoriesUseCase() {
      return new SyncPushCategoriesUseCase(providePushRepositoryProvider.get());
    }

    /**
     * Uses the common-storage bookmark preferences (id 44) and the kotlinx Json instance (id 43).
     */
    private DeviceBookmarkStore deviceBookmarkStore() {
      return new DeviceBookmarkStore(provideBookmarkPreferencesProvider2.get(), provideJsonProvider.get());
    }

    /**
     * A new MemoryBookmarkStore per call: the bookmark repository and the bookmark controller each
     * receive their own failed-bookmarks source, so they hold distinct memory stores while their
     * device stores share one preferences instance.
     */
    private FailedBookmarksDataSource failedBookmarksDataSource() {
      return new FailedBookmarksDataSource(deviceBookmarkStore(), new MemoryBookmarkStore());
    }

    /**
     * Derived from the authentication helper alone; rebuilt wherever a logged-in check is
     * injected.
     */
    private IsLoggedInUseCase isLoggedInUseCase() {
      return IdentityFeatureModule_ProvideIsLoggedInUseCaseFactory.provideIsLoggedInUseCase(provideAuthenticationFlowHelperProvider.get());
    }

    /**
     * Combines the config provider with the app feature value computed for this call.
     */
    private IsBookmarkingEnabledUseCase isBookmarkingEnabledUseCase() {
      return new IsBookmarkingEnabledUseCase(provideConfigProvider.get(), appFeature());
    }

    /**
     * Combines the download and download-article repositories. The tablet content repository and
     * the edition file system each receive a separate locator.
     */
    private AssetLocator assetLocator() {
      return UtilityModule_ProvideAssetLocatorFactory.provideAssetLocator(provideDownloadRepositoryProvider.get(), provideDownloadArticleRepositoryProvider.get());
    }

    /**
     * DeeplinkUrlExtractor is created inline here and again in the converter, so matcher and
     * converter hold different extractor objects.
     */
    private DeeplinkMatcher deeplinkMatcher() {
      return new DeeplinkMatcher(provideApiHostResolverProvider.get(), providesDpgBrandProvider.get(), new DeeplinkUrlExtractor());
    }

    private DeeplinkDestinationConverterImpl deeplinkDestinationConverterImpl() {
      return new DeeplinkDestinationConverterImpl(deeplinkMatcher(), new DeeplinkUrlExtractor(), isLoggedInUseCase());
    }

    /**
     * Tab items come from brand and config; the repository wrapping them is cached as id 56.
     */
    private BottomBarItemDataSource bottomBarItemDataSource() {
      return new BottomBarItemDataSource(providesDpgBrandProvider.get(), provideConfigProvider.get());
    }

    private BottomTabBarConfigRepositoryImpl bottomTabBarConfigRepositoryImpl() {
      return new BottomTabBarConfigRepositoryImpl(bottomBarItemDataSource());
    }

    /**
     * Operates on the cached tab-bar repository, the same instance the bottom-bar view model
     * reads.
     */
    private SelectBottomBarTabUseCase selectBottomBarTabUseCase() {
      return new SelectBottomBarTabUseCase(provideBottomTabBarConfigRepositoryProvider.get());
    }

    private GetUserIdUseCase getUserIdUseCase() {
      return IdentityDomainModule_Companion_ProvideGetUserIdUseCaseFactory.provideGetUserIdUseCase(authRepositoryImpl());
    }

    /**
     * Despite the method name, this calls the base-URL factory; the result feeds the
     * my-environment repository (id 57).
     */
    private HttpUrl myAccountBaseUrlHttpUrl() {
      return UrlModule_ProvideBaseUrlFactory.provideBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New consent repository per call over default preferences; the my-environment,
     * credentialed-content and consent-client paths each get their own.
     */
    private ConsentConfigurationRepositoryImpl consentConfigurationRepositoryImpl() {
      return new ConsentConfigurationRepositoryImpl(provideDefaultSharedPreferencesProvider.get());
    }

    /**
     * Temptation interactor built from context and app feature; the pay-wall repository (id 58)
     * takes it once.
     */
    private TemptationInteractor temptationInteractor() {
      return TemptationModule_ProvideTemptationInteractorFactory.provideTemptationInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appFeature());
    }

    /**
     * Builds a complete router per call with eleven collaborators, including a new deeplink
     * converter and web-content integration. Activities, fragments and view models therefore each
     * receive a different RouterImpl, sharing only the singleton pieces.
     */
    private RouterImpl routerImpl() {
      return new RouterImpl(selectBottomBarTabUseCase(), provideApiHostResolverProvider.get(), provideConfigProvider.get(), deeplinkDestinationConverterImpl(), getUserIdBlockingUseCase(), getUserIdUseCase(), provideMyEnvironmentRepositoryProvider.get(), providesPayWallRepositoryProvider.get(), provideTemptationRouterProvider.get(), trackingManager(), webContentIntegration());
    }

    /**
     * Handler and router get separate converter instances, because this line and routerImpl() each
     * call deeplinkDestinationConverterImpl().
     */
    private DeeplinkHandlerImpl deeplinkHandlerImpl() {
      return new DeeplinkHandlerImpl(deeplinkDestinationConverterImpl(), routerImpl());
    }

    /**
     * Passes the AppFeatureProvider object itself, where other consumers take the AppFeature value
     * derived from it, and carries a RouterImpl of its own.
     */
    private PayWallRouterImpl payWallRouterImpl() {
      return new PayWallRouterImpl(routerImpl(), provideTemptationRouterProvider.get(), provideAuthenticationFlowHelperProvider.get(), appFeatureProvider(), isLoggedInUseCase());
    }

    /**
     * Redirect URL for the credentialed-content repository (id 61), recomputed from the context.
     */
    private HttpUrl credentialsRedirectUrlHttpUrl() {
      return UrlModule_ProvideCredentialsRedirectUrlFactory.provideCredentialsRedirectUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Base application id, used for the credentialed-content repository (id 61).
     */
    private String baseApplicationIdString() {
      return BuildConfigModule_ProvideBaseApplicationIdFactory.provideBaseApplicationId(buildConfigModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Email-address use case over a new AuthRepositoryImpl.
     */
    private GetUserEmailAddressUseCase getUserEmailAddressUseCase() {
      return IdentityDomainModule_Companion_ProvideGetUserEmailAddressUseCaseFactory.provideGetUserEmailAddressUseCase(authRepositoryImpl());
    }

    /**
     * Pairs page-view-id reading with the SingleCheck advertisement config repository (id 1).
     */
    private AdvertisementLoadingHandler advertisementLoadingHandler() {
      return new AdvertisementLoadingHandler(getAdvertisementPageViewIdUseCase(), provideAdvertisementConfigRepositoryProvider.get());
    }

    /**
     * Wraps a fresh handler for each advertisement view model.
     */
    private AdvertisementLoadingDelegateImpl advertisementLoadingDelegateImpl() {
      return new AdvertisementLoadingDelegateImpl(advertisementLoadingHandler());
    }

    /**
     * Computed per call from the network module, the API host repo and the brand; the Akamai view
     * model receives the string at construction.
     */
    private String akamaiBaseUrlString() {
      return NetworkModule_ProvidesAkamaiBaseUrlFactory.providesAkamaiBaseUrl(networkModule, providesApiHostRepoProvider.get(), providesDpgBrandProvider.get());
    }

    /**
     * Combines three DoubleCheck temptation wrappers with the app feature; rebuilt each time a
     * marketing-position repository is created.
     */
    private TemptationBuilders temptationBuilders() {
      return TemptationModule_ProvideTemptationBuilderFactory.provideTemptationBuilder(provideArticleTemptationWrapperProvider.get(), provideMobileEditionTemptationWrapperProvider.get(), provideTabletTemptationWrapperProvider.get(), appFeature());
    }

    /**
     * A new repository per call over the cached ArticleApi; the get-article and the two live-blog
     * use cases each hold their own.
     */
    private ArticleRepositoryImpl articleRepositoryImpl() {
      return new ArticleRepositoryImpl(provideArticleApiProvider.get());
    }

    private HttpUrl homeBaseUrlHttpUrl() {
      return UrlModule_ProvideHomeBaseBaseUrlFactory.provideHomeBaseBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GetLiveBlogNewMomentsCountUseCase getLiveBlogNewMomentsCountUseCase() {
      return new GetLiveBlogNewMomentsCountUseCase(articleRepositoryImpl());
    }

    private GetLiveBlogMomentsUseCase getLiveBlogMomentsUseCase() {
      return new GetLiveBlogMomentsUseCase(articleRepositoryImpl());
    }

    /**
     * Same construction as the view-model component's helper of this name; both build new objects.
     */
    private ArticleTypeMapper articleTypeMapper() {
      return new ArticleTypeMapper(providesDpgBrandProvider.get());
    }

    private LiveBlogNewMomentsButtonMapper liveBlogNewMomentsButtonMapper() {
      return new LiveBlogNewMomentsButtonMapper(articleTypeMapper());
    }

    /**
     * Three inputs, each built fresh for this call, ending with a button mapper over a new type
     * mapper.
     */
    private LiveBlogMomentsDelegateImpl liveBlogMomentsDelegateImpl() {
      return new LiveBlogMomentsDelegateImpl(getLiveBlogNewMomentsCountUseCase(), getLiveBlogMomentsUseCase(), liveBlogNewMomentsButtonMapper());
    }

    private HttpUrl eomUrlHttpUrl() {
      return UrlModule_ProvideEomUrlFactory.provideEomUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private HttpUrl dossierUrlHttpUrl() {
      return UrlModule_ProvideDossierUrlFactory.provideDossierUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Same construction as the helper in ViewModelCImpl; both create a separate
     * PreferencesDataStore from the application context on every call.
     */
    private PreferencesDataStore preferencesDataStore() {
      return new PreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private UserPreferencesDataSourceImpl userPreferencesDataSourceImpl() {
      return new UserPreferencesDataSourceImpl(preferencesDataStore());
    }

    /**
     * New consent repository per call; the three view-model use cases that take it never share an
     * instance.
     */
    private LargeFileDownloadConsentRepositoryImpl largeFileDownloadConsentRepositoryImpl() {
      return new LargeFileDownloadConsentRepositoryImpl(userPreferencesDataSourceImpl());
    }

    private HttpUrl editionContentUrlHttpUrl() {
      return UrlModule_ProvideEditionContentUrlFactory.provideEditionContentUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private HttpUrl preflightUrlHttpUrl() {
      return UrlModule_ProvidePreflightUrlFactory.providePreflightUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Network state, feed API and read history, all cached singletons, wrapped in a new repository
     * per call.
     */
    private FeedRepositoryImpl feedRepositoryImpl() {
      return new FeedRepositoryImpl(provideNetworkStateRepositoryProvider.get(), provideFeedApiProvider.get(), readHistoryRepositoryImplProvider.get());
    }

    private ConsentClientFactory consentClientFactory() {
      return UtilityModule_ProvideConsentClientFactoryFactory.provideConsentClientFactory(consentConfigurationRepositoryImpl());
    }

    private HttpUrl liveFeedUrlHttpUrl() {
      return UrlModule_ProvideLiveFeedUrlFactory.provideLiveFeedUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New pattern repository per call over the DoubleCheck embedded-content API (id 104).
     */
    private EmbeddedContentPatternRepositoryImpl embeddedContentPatternRepositoryImpl() {
      return new EmbeddedContentPatternRepositoryImpl(provideEmbeddedContentPatternApi$domain_data_web_libelleReleaseProvider.get());
    }

    /**
     * Channel manager over brand and a notification manager fetched for this call.
     */
    private PushNotificationChannelManager pushNotificationChannelManager() {
      return new PushNotificationChannelManager(providesDpgBrandProvider.get(), notificationManagerCompat());
    }

    /**
     * Intent factory for push notifications, combining context, the tracker helper (id 45), app
     * feature and config.
     */
    private PushMessageIntentFactory pushMessageIntentFactory() {
      return new PushMessageIntentFactory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), pushNotificationTrackerHelperProvider.get(), appFeature(), provideConfigProvider.get());
    }

    private NotificationBuilderImpl notificationBuilderImpl() {
      // Notification builder over context and a new intent factory.
      return new NotificationBuilderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), pushMessageIntentFactory());
    }

    /**
     * Assembles the notification path: channel manager, notification manager, tracker helper and
     * builder; rebuilt for each cloud-messages dispatcher.
     */
    private PushNotificationDispatcherImpl pushNotificationDispatcherImpl() {
      return new PushNotificationDispatcherImpl(pushNotificationChannelManager(), notificationManagerCompat(), pushNotificationTrackerHelperProvider.get(), notificationBuilderImpl());
    }

    /**
     * Both pay-wall use cases share the SingleCheck pay-wall repository (id 58) and take a new
     * AuthRepositoryImpl each.
     */
    private GetArticlePayWallStateUseCase getArticlePayWallStateUseCase() {
      return new GetArticlePayWallStateUseCase(providesPayWallRepositoryProvider.get(), authRepositoryImpl());
    }

    private GetPayWallStateUseCase getPayWallStateUseCase() {
      return new GetPayWallStateUseCase(providesPayWallRepositoryProvider.get(), authRepositoryImpl());
    }

    private PayWallContentDelegateImpl payWallContentDelegateImpl() {
      // Delegate over two fresh pay-wall use cases; the article and feed view models each get one.
      return new PayWallContentDelegateImpl(getArticlePayWallStateUseCase(), getPayWallStateUseCase());
    }

    /**
     * Registers providers for ids 0 to 93 without building anything. SwitchingProviders read other
     * fields only when get() runs, so most lines could move freely; the exceptions are the
     * DelegateFactory, which must exist before setDelegate, and the raw-cast wrappers, which
     * capture the provider created on the same line.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
            final BuildConfigModule buildConfigModuleParam, final DpgBrandModule dpgBrandModuleParam,
            final NetworkModule networkModuleParam) {
        // Remote-config repository (id 3) heads a chain: dynamic feature (2) reads it,
        // advertisement config (1) reads that, and the advertisement repository (0) reads config.
        // Id 3 is DoubleCheck; ids 2 and 1 are SingleCheck.
        provideFirebaseRemoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                3));
        provideDynamicFeatureRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
        provideAdvertisementConfigRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                1));
        // Assigns the raw provider and wraps it in one expression. The DoubleCheck lives on the
        // interface field; reading the implementation field instead would create a new repository
        // per get().
        bindAdvertisementRepositoryProvider = DoubleCheck.provider((Provider) (providesAdvertisementRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
                0)));
        provideAnalyticsRegistryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
        // Application scope (id 7) is DoubleCheck, giving one scope for the whole graph.
        applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
        // Same single-expression pattern as the advertisement repository: the delegate
        // implementation (id 8) is cached only through the interface field.
        providePrivacyWallIntegrationDelegateProvider = DoubleCheck.provider((Provider) (privacyWallIntegrationDelegateImplProvider = new SwitchingProvider<>(singletonCImpl,
                8)));
        providePrivacyWallIntegrationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
        providesDpgBrandProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
        // Placeholder first, real provider set below, so the dependency cycle can be resolved
        provideAnalyticsDispatcherProvider = new DelegateFactory<>();
        // Registered while provideAnalyticsDispatcherProvider is still the placeholder;
        // authAnalyticsDelegate reads that field only when the helper is built, which happens
        // after initialize has finished.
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
        // Tracking handler (id 15) is SingleCheck; its first build creates a debug interactor and
        // reads the tracking config repository (id 16).
        provideTrackingHandlerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
        // Completes the placeholder: from here the DelegateFactory forwards get() to a DoubleCheck
        // over id 4. A get() on the placeholder before this line throws IllegalStateException, and
        // setDelegate accepts a delegate only once.
        DelegateFactory.setDelegate(provideAnalyticsDispatcherProvider,
                DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4)));
        provideCacheDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
        provideCnvPageRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
        provideAppDataStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
        provideConnectivityManagerWrapperProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
        provideNetworkStateRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
        // Moshi parser (id 29) is shared by the legacy Retrofit builder and the draft, caching and
        // archive repositories.
        provideMoshiParserProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
        provideBasicAuthHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
        provideChuckerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
        // The three clients are registered before the legacy builder that reads all of them,
        // although the lazy reads would tolerate another order.
        provideOkHttpClientWithBearerAndBasicFallbackProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                30));
        provideOkHttpClientWithBearerOnlyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
        provideOkHttpClientNoneProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
        // SingleCheck, so a race on the first call may build two legacy builders while the OkHttp
        // clients under them stay single through DoubleCheck.
        provideLegacyMoshiRetrofitBuilderProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
        provideBFFPushCategoriesApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
        provideUpdatePushTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
        provideUpdatePushTokenRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
        // Push token repository (id 35) is DoubleCheck; the launcher view model and the cloud
        // messaging service both receive this instance.
        providePushTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
        // Push repository (id 23) combines storage, network state, the push categories API and the
        // push token repository.
        providePushRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
        provideOnboardingRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
        provideJsonProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
        provideRetrofitBuilderProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
        provideBookmarkApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
        provideBookmarkPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
        // Repository (id 40) before controller (id 39); the controller reads the cached
        // repository, so both see one object.
        bookmarkRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
        bookmarkControllerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
        pushNotificationTrackerHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
        provideDownloadFileApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
        provideDownloadRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
        provideDownloadArticleApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
        provideDownloadArticleRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
        provideFileDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
        provideEditionFileSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
        // Tablet content repository (id 46) needs the file directory, the cache directory and the
        // edition file system (ids 51, 22, 52).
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
        provideReadHistoryDBProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
        provideReadHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
        // Read-history repository (id 63) needs the DAO (64), which needs the database (65); all
        // three are DoubleCheck.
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
        // Interface binding for the PDF image source wraps id 78 with DoubleCheck;
        // MobileEditionRepositoryImpl (id 76) reads it through this interface field.
        bindPdfImageDataSourceProvider = DoubleCheck.provider((Provider) (pdfImageDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl,
                78)));
        // Same pattern for the mobile-edition repository: the interface field holds the cache for
        // id 76.
        bindMobileEditionRepository$domain_data_edition_releaseProvider = DoubleCheck.provider((Provider) (mobileEditionRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
                76)));
        provideFetchCnvApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
        provideDossierApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
        provideFetchEomArchiveDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
        editionToggleStateRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
        provideDraftEditionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
        provideEditionCacheDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
        provideEditionContentDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
        provideTabletEditionRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
        // Caching tablet-edition repository (id 85) reads the edition cache directory (86) and the
        // tablet repository (87), which reads the edition content source (88).
        provideCachingTabletEditionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                85));
        providePreflightEditionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
        provideEditionJsonCacheFileProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 90));
        provideDownloadArchiveApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
        // Raw-cast pair again; the push toggle repository (id 92) reads the interface field for id
        // 93.
        bindEditionPushSectionsDataSourceProvider = DoubleCheck.provider((Provider) (editionPushSectionsDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl,
                93)));
        provideEomFeedPushToggleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
                92));
    }

    /**
     * Second registration pass for ids 94 to 104. Nothing reads these fields until a get() after
     * construction, so setting them here rather than in initialize makes no difference to callers.
     */
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
            final BuildConfigModule buildConfigModuleParam,
            final DpgBrandModule dpgBrandModuleParam, final NetworkModule networkModuleParam) {


        this.provideInAppReviewJulianDaysDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<InAppReviewJulianDaysDataSource>(singletonCImpl, 94));
        this.provideFeedApiProvider = DoubleCheck.provider(new SwitchingProvider<FeedApi>(singletonCImpl, 95));
        this.provideOnboardingFlowConfigLogicProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingFlowConfigLogic>(singletonCImpl, 96));
        this.provideServiceMenuDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ServiceMenuDataSource>(singletonCImpl, 97));
        this.provideMarketingPositionsAnalyticsDelegateProvider = DoubleCheck.provider(new SwitchingProvider<TemptationAnalyticsDelegate>(singletonCImpl, 98));
        this.providePdfViewerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PdfViewerRepository>(singletonCImpl, 99));
        // Search API (101) registered before the search repository (100), which reads it together
        // with read history.
        this.provideBffSearchApiProvider = DoubleCheck.provider(new SwitchingProvider<BffSearchApi>(singletonCImpl, 101));
        this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 100));
        // Sections API (102) and section mapper (103) are singletons read by the view-model
        // component's sections repository (case 53 there).
        this.provideSectionsListApiProvider = DoubleCheck.provider(new SwitchingProvider<SectionsListApi>(singletonCImpl, 102));
        this.sectionDefinitionDataModelToDomainProvider = DoubleCheck.provider(new SwitchingProvider<SectionDefinitionDataModelToDomain>(singletonCImpl, 103));
        this.provideEmbeddedContentPatternApi$domain_data_web_libelleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<EmbeddedContentPatternApi>(singletonCImpl, 104));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No value is bound for this library option, so the empty set leaves fragment context
        // handling at the library default.
        return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new retained-component builder per call, bound to this singleton.
        return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A new service-component builder per call, bound to this singleton.
        return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public InitializeAdvertisementConfigUseCase initializeAdvertisementConfigUseCase() {
        // New use case per call over the cached advertisement repository and the dispatcher,
        // exposed on the SingletonC type for callers outside the graph.
        return new InitializeAdvertisementConfigUseCase(bindAdvertisementRepositoryProvider.get(), provideAnalyticsDispatcherProvider.get());
    }

    @Override
    public FirebaseRemoteConfigRepository firebaseRemoteConfigRepository() {
        // Returns the DoubleCheck instance (id 3), the same object the dynamic-feature repository
        // reads.
        return provideFirebaseRemoteConfigRepositoryProvider.get();
    }

    @Override
    public AnalyticsDispatcher analyticsDispatcher() {
        // Goes through the DelegateFactory, so it returns the one dispatcher from the DoubleCheck
        // set near the end of initialize.
        return provideAnalyticsDispatcherProvider.get();
    }

    public TrackingManager trackingManager() {
        // Public and unscoped: each call builds eight new trackers, seven over the one dispatcher
        // and the Usabilla tracker from the context. View models, activities, the PDF viewer
        // repository and the push tracker helper each hold their own manager.
        return new TrackingManager(pushTracker(), cnvTracker(), usabillaTracker(), screenViewTracker(), pdfTracker(), articleTracker(), feedTracker(), editionTracker());
    }

    @Override
    public PrivacyWallIntegration privacyWallIntegration() {
        // Returns the DoubleCheck integration (id 6), built over the application scope and the
        // cached delegate.
        return providePrivacyWallIntegrationProvider.get();
    }

    @Override
    public CnvPageRepository cnvPageRepository() {
        // Returns the SingleCheck page repository (id 21); it is the instance the CNV view model
        // also receives.
        return provideCnvPageRepositoryProvider.get();
    }

    @Override
    public OnUiStartProcessLifecycleObserver onUiStartProcessLifecycleObserver() {
        // Built fresh per call from two new push use cases, the SingleCheck onboarding repository
        // and the DoubleCheck bookmark controller.
        return new OnUiStartProcessLifecycleObserver(updatePushNotificationPermissionsUseCase(), syncPushCategoriesUseCase(), provideOnboardingRepositoryProvider.get(), bookmarkControllerImplProvider.get());
    }

    @Override
    public PushNotificationTrackerHelper pushNotificationTrackerHelper() {
        // Returns the DoubleCheck helper (id 45) that the push intent factory and notification
        // dispatcher also use.
        return pushNotificationTrackerHelperProvider.get();
    }

    @Override
    public TabletEditionContentRepository tabletEditionContentRepository() {
        // Returns the SingleCheck content repository (id 46).
        return provideTabletEditionContentRepositoryProvider.get();
    }

    @Override
    public GetDarkModePreferenceUseCase getDarkModePreferenceUseCase() {
        // Returns the SingleCheck get use case (id 53) over the dark-mode preference repository.
        return provideGetDarkmodePreferenceUseCaseProvider.get();
    }

    @Override
    public DeeplinkDestinationConverter deeplinkDestinationConverter() {
        // Returns a new converter, not a cached one; see deeplinkDestinationConverterImpl().
        return deeplinkDestinationConverterImpl();
    }

    @Override
    public Router router() {
        // Returns a new RouterImpl per call; see routerImpl().
        return routerImpl();
    }

    @Override
    public AmaliaConfiguration amaliaConfiguration() {
        // Five inputs; the pay-wall router among them builds another RouterImpl of its own.
        return new AmaliaConfiguration(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providesPayWallRepositoryProvider.get(), providesDpgBrandProvider.get(), getUserIdBlockingUseCase(), payWallRouterImpl());
    }

    public GetUserIdBlockingUseCase getUserIdBlockingUseCase() {
        // Each call builds a new AuthRepositoryImpl and wraps it in a use case; the debug
        // interactor, the router, the user-profile handler (id 13) and amaliaConfiguration call
        // it.
        return IdentityDomainModule_Companion_ProvideGetUserIdBlockingUseCaseFactory.provideGetUserIdBlockingUseCase(authRepositoryImpl());
    }

    public WebContentIntegration webContentIntegration() {
        // Combines the cached external-content use case (id 60) with config; each caller gets its
        // own integration object.
        return new WebContentIntegration(provideExternalContentResolveUseCaseProvider.get(), provideConfigProvider.get());
    }

    @Override
    public ReadHistoryRepository getRepository() {
        // Exposes the DoubleCheck read-history repository (id 63) under the accessor name
        // getRepository.
        return readHistoryRepositoryImplProvider.get();
    }

    @Override
    public AppFeatureProvider appFeatureProvider() {
        // Builds a new provider on every call; appFeature() and payWallRouterImpl() call it too.
        return new AppFeatureProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideConfigProvider.get());
    }

    /**
     * The application has no injected members in this component, so the body stays empty.
     */
    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    /**
     * Provider for singleton binding ids. It holds just the component and the id and reads the
     * component's fields at get() time, so its creation order in initialize does not decide when
     * dependencies are registered.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Values 0 to 104 have cases; anything else ends in AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImplParam, int idParam) {
          this.singletonCImpl = singletonCImplParam;
          this.id = idParam;
      }

      /**
       * The ids are split in blocks of a hundred, each built by its own method, so no method grows
       * past the size the class file allows.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 102 gives 102 / 100 = 1 and goes to get1; id 45 gives 0 and goes to get0; a
        // value such as 205 gives 2 and throws here.
        switch (id / 100) {
          case 0: return get0();
          case 1: return get1();
          default: throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      private T get0() {
        // The comment on each case names the factory call and its arguments. The result is cast to
        // T, which holds because initialize stores each id in a field of that type.
        switch (id) {
          case 0: // nl.pellatix.edition.injection.AdvertisementModule_Companion_ProvidesAdvertisementRepositoryImplFactory.providesAdvertisementRepositoryImpl(context(), singletonCImpl.provideAdvertisementConfigRepositoryProvider.get())
          // Gets id 1, which resolves ids 2 and 3, so the first advertisement repository request
          // builds the whole remote-config chain.
          return (T) AdvertisementModule_Companion_ProvidesAdvertisementRepositoryImplFactory.providesAdvertisementRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAdvertisementConfigRepositoryProvider.get());

          case 1: // nl.pellatix.edition.injection.RepositoryModule_ProvideAdvertisementConfigRepositoryFactory.provideAdvertisementConfigRepository(singletonCImpl.provideDynamicFeatureRepositoryProvider.get())
          return (T) RepositoryModule_ProvideAdvertisementConfigRepositoryFactory.provideAdvertisementConfigRepository(singletonCImpl.provideDynamicFeatureRepositoryProvider.get());

          case 2: // nl.pellatix.edition.injection.RepositoryModule_ProvideDynamicFeatureRepositoryFactory.provideDynamicFeatureRepository(singletonCImpl.provideFirebaseRemoteConfigRepositoryProvider.get())
          return (T) RepositoryModule_ProvideDynamicFeatureRepositoryFactory.provideDynamicFeatureRepository(singletonCImpl.provideFirebaseRemoteConfigRepositoryProvider.get());

          case 3: // nl.pellatix.edition.injection.RepositoryModule_ProvideFirebaseRemoteConfigRepositoryFactory.provideFirebaseRemoteConfigRepository(context())
          return (T) RepositoryModule_ProvideFirebaseRemoteConfigRepositoryFactory.provideFirebaseRemoteConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsDispatcherFactory.provideAnalyticsDispatcher(context(), singletonCImpl.provideAnalyticsRegistryProvider.get(), singletonCImpl.providePrivacyWallIntegrationProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.analyticsTracker(), singletonCImpl.provideUserProfileHandlerProvider.get(), singletonCImpl.provideTrackingHandlerProvider.get(), singletonCImpl.getAdvertisementPageViewIdUseCase(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.buildConfigModule.provideIsReleaseBuild())
          // Ten inputs. The tracking handler (id 15) builds a debug interactor and the
          // user-profile handler (id 13) a blocking user-id use case, so first use of the
          // dispatcher touches much of the identity and config graph.
          return (T) AnalyticsModule_Companion_ProvideAnalyticsDispatcherFactory.provideAnalyticsDispatcher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAnalyticsRegistryProvider.get(), singletonCImpl.providePrivacyWallIntegrationProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.analyticsTracker(), singletonCImpl.provideUserProfileHandlerProvider.get(), singletonCImpl.provideTrackingHandlerProvider.get(), singletonCImpl.getAdvertisementPageViewIdUseCase(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.buildConfigModule.provideIsReleaseBuild());

          case 5: // nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideAnalyticsRegistryFactory.provideAnalyticsRegistry()
          return (T) AnalyticsModule_Companion_ProvideAnalyticsRegistryFactory.provideAnalyticsRegistry();

          case 6: // nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvidePrivacyWallIntegrationFactory.providePrivacyWallIntegration(singletonCImpl.applicationScopeProvider.get(), singletonCImpl.providePrivacyWallIntegrationDelegateProvider.get())
          // Receives the DoubleCheck delegate through the interface field, so the integration and
          // the article view models share one delegate.
          return (T) AnalyticsModule_Companion_ProvidePrivacyWallIntegrationFactory.providePrivacyWallIntegration(singletonCImpl.applicationScopeProvider.get(), singletonCImpl.providePrivacyWallIntegrationDelegateProvider.get());

          case 7: // nl.pellatix.edition.foundation.coroutines.di.AppScopeModule_ApplicationScopeFactory.applicationScope()
          return (T) AppScopeModule_ApplicationScopeFactory.applicationScope();

          case 8: // nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegateImpl()
          return (T) new PrivacyWallIntegrationDelegateImpl();

          case 9: // nl.pellatix.edition.identity.di.IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory.provideAuthenticationFlowHelper(context(), singletonCImpl.providesDpgBrandProvider.get(), singletonCImpl.authAnalyticsDelegate())
          // authAnalyticsDelegate() holds only a Lazy of the dispatcher, so this case can run
          // while the dispatcher is being built without building it again.
          return (T) IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory.provideAuthenticationFlowHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesDpgBrandProvider.get(), singletonCImpl.authAnalyticsDelegate());

          case 10: // nl.pellatix.ui.di.DpgBrandModule_ProvidesDpgBrandFactory.providesDpgBrand(singletonCImpl.dpgBrandModule)
          return (T) DpgBrandModule_ProvidesDpgBrandFactory.providesDpgBrand(singletonCImpl.dpgBrandModule);

          case 11: // nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideAuthTokenHolderFactory.provideAuthTokenHolder(singletonCImpl.provideDefaultSharedPreferencesProvider.get())
          // Token holder over the default shared preferences (id 12).
          return (T) IdentityDomainModule_Companion_ProvideAuthTokenHolderFactory.provideAuthTokenHolder(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 12: // nl.pellatix.common.storage.SharedPreferencesModule_ProvideDefaultSharedPreferencesFactory.provideDefaultSharedPreferences(context())
          return (T) SharedPreferencesModule_ProvideDefaultSharedPreferencesFactory.provideDefaultSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // nl.pellatix.edition.injection.RepositoryModule_ProvideUserProfileHandlerFactory.provideUserProfileHandler(context(), singletonCImpl.provideUserProfileConfigRepositoryProvider.get(), singletonCImpl.getUserIdBlockingUseCase())
          // Receives a new blocking user-id use case and the SingleCheck profile config repository
          // (id 14).
          return (T) RepositoryModule_ProvideUserProfileHandlerFactory.provideUserProfileHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserProfileConfigRepositoryProvider.get(), singletonCImpl.getUserIdBlockingUseCase());

          case 14: // nl.pellatix.edition.injection.RepositoryModule_ProvideUserProfileConfigRepositoryFactory.provideUserProfileConfigRepository(singletonCImpl.provideDynamicFeatureRepositoryProvider.get())
          return (T) RepositoryModule_ProvideUserProfileConfigRepositoryFactory.provideUserProfileConfigRepository(singletonCImpl.provideDynamicFeatureRepositoryProvider.get());

          case 15: // nl.pellatix.edition.injection.RepositoryModule_ProvideTrackingHandlerFactory.provideTrackingHandler(context(), singletonCImpl.provideTrackingConfigRepositoryProvider.get(), singletonCImpl.debugInteractor(), singletonCImpl.getAdvertisementPageViewIdUseCase())
          // Reads tracking config, a new debug interactor and a page-view-id reader.
          return (T) RepositoryModule_ProvideTrackingHandlerFactory.provideTrackingHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTrackingConfigRepositoryProvider.get(), singletonCImpl.debugInteractor(), singletonCImpl.getAdvertisementPageViewIdUseCase());

          case 16: // nl.pellatix.edition.injection.RepositoryModule_ProvideTrackingConfigRepositoryFactory.provideTrackingConfigRepository(singletonCImpl.provideConfigProvider.get())
          return (T) RepositoryModule_ProvideTrackingConfigRepositoryFactory.provideTrackingConfigRepository(singletonCImpl.provideConfigProvider.get());

          case 17: // nl.pellatix.config.di.ConfigModule_Companion_ProvideConfigProviderFactory.provideConfigProvider(singletonCImpl.firebaseRemoteConfigManager())
          // The config provider is built from a manager created for this call; DoubleCheck reuses
          // the provider afterwards.
          return (T) ConfigModule_Companion_ProvideConfigProviderFactory.provideConfigProvider(singletonCImpl.firebaseRemoteConfigManager());

          case 18: // nl.pellatix.config.di.ConfigModule_Companion_ProvideBookmarkPreferencesFactory.provideBookmarkPreferences(context())
          return (T) ConfigModule_Companion_ProvideBookmarkPreferencesFactory.provideBookmarkPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // nl.pellatix.network.di.NetworkModule_ProvidesApiHostRepoFactory.providesApiHostRepo(singletonCImpl.networkModule, context())
          // API host repo from the network module and context; SingleCheck (id 19).
          return (T) NetworkModule_ProvidesApiHostRepoFactory.providesApiHostRepo(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // nl.pellatix.network.AdvertisementIdProvider(singletonCImpl.applicationScopeProvider.get(), context())
          // Advertisement id provider over the shared application scope and the context.
          return (T) new AdvertisementIdProvider(singletonCImpl.applicationScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // nl.pellatix.edition.injection.RepositoryModule_ProvideCnvPageRepositoryFactory.provideCnvPageRepository(singletonCImpl.provideCacheDirectoryProvider.get())
          return (T) RepositoryModule_ProvideCnvPageRepositoryFactory.provideCnvPageRepository(singletonCImpl.provideCacheDirectoryProvider.get());

          case 22: // nl.pellatix.local.di.CacheDirectoryModule_ProvideCacheDirectoryFactory.provideCacheDirectory(context())
          return (T) CacheDirectoryModule_ProvideCacheDirectoryFactory.provideCacheDirectory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // nl.pellatix.edition.injection.RepositoryModule_ProvidePushRepositoryFactory.providePushRepository(singletonCImpl.provideAppDataStorageProvider.get(), singletonCImpl.provideNetworkStateRepositoryProvider.get(), singletonCImpl.provideBFFPushCategoriesApiProvider.get(), singletonCImpl.providePushTokenRepositoryProvider.get())
          // Push repository combines storage (24), network state (25), the push categories API
          // (27) and the push token repository (35).
          return (T) RepositoryModule_ProvidePushRepositoryFactory.providePushRepository(singletonCImpl.provideAppDataStorageProvider.get(), singletonCImpl.provideNetworkStateRepositoryProvider.get(), singletonCImpl.provideBFFPushCategoriesApiProvider.get(), singletonCImpl.providePushTokenRepositoryProvider.get());

          case 24: // nl.pellatix.local.di.DataSourceModule_Companion_ProvideAppDataStorageFactory.provideAppDataStorage()
          return (T) DataSourceModule_Companion_ProvideAppDataStorageFactory.provideAppDataStorage();

          case 25: // nl.pellatix.edition.injection.RepositoryModule_ProvideNetworkStateRepositoryFactory.provideNetworkStateRepository(singletonCImpl.provideConnectivityManagerWrapperProvider.get())
          return (T) RepositoryModule_ProvideNetworkStateRepositoryFactory.provideNetworkStateRepository(singletonCImpl.provideConnectivityManagerWrapperProvider.get());

          case 26: // nl.pellatix.edition.injection.UtilityModule_ProvideConnectivityManagerWrapperFactory.provideConnectivityManagerWrapper(context())
          return (T) UtilityModule_ProvideConnectivityManagerWrapperFactory.provideConnectivityManagerWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // nl.pellatix.edition.injection.DataSourceModule_ProvideBFFPushCategoriesApiFactory.provideBFFPushCategoriesApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          return (T) DataSourceModule_ProvideBFFPushCategoriesApiFactory.provideBFFPushCategoriesApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 28: // nl.pellatix.network.di.NetworkModule_ProvideLegacyMoshiRetrofitBuilderFactory.provideLegacyMoshiRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.provideOkHttpClientWithBearerAndBasicFallbackProvider.get(), singletonCImpl.provideOkHttpClientWithBearerOnlyProvider.get(), singletonCImpl.provideOkHttpClientNoneProvider.get())
          // Receives all three clients; which one an API uses is decided inside the builder, not
          // here.
          return (T) NetworkModule_ProvideLegacyMoshiRetrofitBuilderFactory.provideLegacyMoshiRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.provideOkHttpClientWithBearerAndBasicFallbackProvider.get(), singletonCImpl.provideOkHttpClientWithBearerOnlyProvider.get(), singletonCImpl.provideOkHttpClientNoneProvider.get());

          case 29: // nl.pellatix.edition.injection.UtilityModule_ProvideMoshiParserFactory.provideMoshiParser()
          return (T) UtilityModule_ProvideMoshiParserFactory.provideMoshiParser();

          case 30: // nl.pellatix.edition.injection.NetworkModule_ProvideOkHttpClientWithBearerAndBasicFallbackFactory.provideOkHttpClientWithBearerAndBasicFallback(singletonCImpl.appFeature(), singletonCImpl.getAccessTokenUseCase(), NetworkModule_ProvideOkHttpLoggingInterceptorFactory.provideOkHttpLoggingInterceptor(), singletonCImpl.advertisementIdAdderInterceptor(), singletonCImpl.provideBasicAuthHelperProvider.get(), singletonCImpl.provideChuckerProvider.get())
          // The three client factories in cases 30, 33 and 34 take identical arguments, each
          // building its own interceptor and access-token use case.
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
          // The Firebase instance-id repository is fetched through a static factory with no
          // arguments at this call.
          return (T) RepositoryModule_ProvidePushTokenRepositoryFactory.providePushTokenRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get(), NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory.provideFirebaseInstanceIdRepository(), singletonCImpl.provideUpdatePushTokenRepositoryProvider.get());

          case 36: // nl.pellatix.edition.cloud.messaging.di.NotificationsModule_Companion_ProvideUpdatePushTokenRepositoryFactory.provideUpdatePushTokenRepository(singletonCImpl.provideUpdatePushTokenApiProvider.get())
          return (T) NotificationsModule_Companion_ProvideUpdatePushTokenRepositoryFactory.provideUpdatePushTokenRepository(singletonCImpl.provideUpdatePushTokenApiProvider.get());

          case 37: // nl.pellatix.edition.injection.DataSourceModule_ProvideUpdatePushTokenApiFactory.provideUpdatePushTokenApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.appBaseUrlHttpUrl())
          return (T) DataSourceModule_ProvideUpdatePushTokenApiFactory.provideUpdatePushTokenApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.appBaseUrlHttpUrl());

          case 38: // nl.pellatix.edition.injection.RepositoryModule_ProvideOnboardingRepositoryFactory.provideOnboardingRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get())
          return (T) RepositoryModule_ProvideOnboardingRepositoryFactory.provideOnboardingRepository(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 39: // nl.pellatix.edition.bookmark.data.BookmarkControllerImpl(singletonCImpl.bookmarkRepositoryImplProvider.get(), singletonCImpl.failedBookmarksDataSource(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.isLoggedInUseCase(), singletonCImpl.isBookmarkingEnabledUseCase())
          // Controller and repository (id 40) each build their own failed-bookmarks source through
          // failedBookmarksDataSource().
          return (T) new BookmarkControllerImpl(singletonCImpl.bookmarkRepositoryImplProvider.get(), singletonCImpl.failedBookmarksDataSource(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.isLoggedInUseCase(), singletonCImpl.isBookmarkingEnabledUseCase());

          case 40: // nl.pellatix.edition.bookmark.data.repository.BookmarkRepositoryImpl(singletonCImpl.provideBookmarkApiProvider.get(), singletonCImpl.failedBookmarksDataSource())
          return (T) new BookmarkRepositoryImpl(singletonCImpl.provideBookmarkApiProvider.get(), singletonCImpl.failedBookmarksDataSource());

          case 41: // nl.pellatix.edition.bookmark.data.BookmarkDataModule_Companion_ProvideBookmarkApiFactory.provideBookmarkApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          // Bookmark API uses the kotlinx Json builder with the BFF base URL.
          return (T) BookmarkDataModule_Companion_ProvideBookmarkApiFactory.provideBookmarkApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 42: // nl.pellatix.network.di.NetworkModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideOkHttpClientWithBearerAndBasicFallbackProvider.get(), singletonCImpl.provideOkHttpClientWithBearerOnlyProvider.get(), singletonCImpl.provideOkHttpClientNoneProvider.get())
          return (T) NetworkModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideOkHttpClientWithBearerAndBasicFallbackProvider.get(), singletonCImpl.provideOkHttpClientWithBearerOnlyProvider.get(), singletonCImpl.provideOkHttpClientNoneProvider.get());

          case 43: // nl.pellatix.network.di.NetworkModule_ProvideJsonFactory.provideJson(singletonCImpl.networkModule)
          return (T) NetworkModule_ProvideJsonFactory.provideJson(singletonCImpl.networkModule);

          case 44: // nl.pellatix.common.storage.SharedPreferencesModule_ProvideBookmarkPreferencesFactory.provideBookmarkPreferences(context())
          return (T) SharedPreferencesModule_ProvideBookmarkPreferencesFactory.provideBookmarkPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper(provideApplication(), singletonCImpl.trackingManager())
          // Uses the Application object rather than the context factory, and a TrackingManager
          // built for this helper.
          return (T) new PushNotificationTrackerHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.trackingManager());

          case 46: // nl.pellatix.edition.injection.RepositoryModule_ProvideTabletEditionContentRepositoryFactory.provideTabletEditionContentRepository(context(), singletonCImpl.assetLocator(), singletonCImpl.provideFileDirectoryProvider.get(), singletonCImpl.provideCacheDirectoryProvider.get(), singletonCImpl.provideEditionFileSystemProvider.get())
          // assetLocator() runs here and again inside id 52 if the file system is not yet cached,
          // so two locators are built on first use.
          return (T) RepositoryModule_ProvideTabletEditionContentRepositoryFactory.provideTabletEditionContentRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.assetLocator(), singletonCImpl.provideFileDirectoryProvider.get(), singletonCImpl.provideCacheDirectoryProvider.get(), singletonCImpl.provideEditionFileSystemProvider.get());

          case 47: // nl.pellatix.edition.injection.RepositoryModule_ProvideDownloadRepositoryFactory.provideDownloadRepository(singletonCImpl.provideDownloadFileApiProvider.get())
          return (T) RepositoryModule_ProvideDownloadRepositoryFactory.provideDownloadRepository(singletonCImpl.provideDownloadFileApiProvider.get());

          case 48: // nl.pellatix.edition.injection.DataSourceModule_ProvideDownloadFileApiFactory.provideDownloadFileApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get())
          // Download file API over the legacy Moshi builder with no base URL argument.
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
          // My-environment repository over the base URL, a new consent repository and a new
          // AuthRepositoryImpl.
          return (T) RepositoryModule_ProvideMyEnvironmentRepositoryFactory.provideMyEnvironmentRepository(singletonCImpl.myAccountBaseUrlHttpUrl(), singletonCImpl.consentConfigurationRepositoryImpl(), singletonCImpl.authRepositoryImpl());

          case 58: // nl.pellatix.edition.injection.RepositoryModule_ProvidesPayWallRepositoryFactory.providesPayWallRepository(singletonCImpl.temptationInteractor())
          return (T) RepositoryModule_ProvidesPayWallRepositoryFactory.providesPayWallRepository(singletonCImpl.temptationInteractor());

          case 59: // nl.pellatix.edition.injection.NavigationModule_Companion_ProvideTemptationRouterFactory.provideTemptationRouter()
          return (T) NavigationModule_Companion_ProvideTemptationRouterFactory.provideTemptationRouter();

          case 60: // nl.pellatix.edition.injection.UseCaseModule_ProvideExternalContentResolveUseCaseFactory.provideExternalContentResolveUseCase(singletonCImpl.provideCredentialedContentRepositoryProvider.get(), singletonCImpl.webContentIntegrationRepositoryProvider.get())
          // Combines the SingleCheck credentialed-content repository (61) and the DoubleCheck
          // integration repository (62).
          return (T) UseCaseModule_ProvideExternalContentResolveUseCaseFactory.provideExternalContentResolveUseCase(singletonCImpl.provideCredentialedContentRepositoryProvider.get(), singletonCImpl.webContentIntegrationRepositoryProvider.get());

          case 61: // nl.pellatix.edition.injection.RepositoryModule_ProvideCredentialedContentRepositoryFactory.provideCredentialedContentRepository(singletonCImpl.credentialsRedirectUrlHttpUrl(), singletonCImpl.baseApplicationIdString(), singletonCImpl.consentConfigurationRepositoryImpl(), singletonCImpl.authRepositoryImpl())
          return (T) RepositoryModule_ProvideCredentialedContentRepositoryFactory.provideCredentialedContentRepository(singletonCImpl.credentialsRedirectUrlHttpUrl(), singletonCImpl.baseApplicationIdString(), singletonCImpl.consentConfigurationRepositoryImpl(), singletonCImpl.authRepositoryImpl());

          case 62: // nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository()
          return (T) new WebContentIntegrationRepository();

          case 63: // nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl(singletonCImpl.provideReadHistoryDaoProvider.get(), singletonCImpl.provideConfigProvider.get())
          // Read-history repository combines the DAO (id 64, which pulls the database id 65) with
          // config.
          return (T) new ReadHistoryRepositoryImpl(singletonCImpl.provideReadHistoryDaoProvider.get(), singletonCImpl.provideConfigProvider.get());

          case 64: // nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule_Companion_ProvideReadHistoryDaoFactory.provideReadHistoryDao(singletonCImpl.provideReadHistoryDBProvider.get())
          return (T) ReadHistoryModule_Companion_ProvideReadHistoryDaoFactory.provideReadHistoryDao(singletonCImpl.provideReadHistoryDBProvider.get());

          case 65: // nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule_Companion_ProvideReadHistoryDBFactory.provideReadHistoryDB(context())
          return (T) ReadHistoryModule_Companion_ProvideReadHistoryDBFactory.provideReadHistoryDB(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 66: // nl.pellatix.edition.injection.UtilityModule_ProvideFeatureManagerFactory.provideFeatureManager(context(), nl.pellatix.edition.injection.UtilityModule_ProvideDefaultLocaleFactory.provideDefaultLocale())
          // The default locale is fetched per call from its factory.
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
          // Article API uses the kotlinx Json builder with the BFF base URL.
          return (T) ArticleDomainModule_Companion_ProvideArticleApiFactory.provideArticleApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 75: // nl.pellatix.edition.repositories.cnv.CnvArticlesRepository()
          return (T) new CnvArticlesRepository();

          case 76: // nl.pellatix.edition.data.MobileEditionRepositoryImpl(singletonCImpl.eomUrlHttpUrl(), singletonCImpl.provideFetchMobileEditionApiProvider.get(), singletonCImpl.bindPdfImageDataSourceProvider.get())
          // Reads the PDF image source through its interface field, which resolves id 78 and then
          // id 79.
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
          return (T) new EditionToggleStateRepositoryImpl(singletonCImpl.userPreferencesDataSourceImpl());

          case 84: // nl.pellatix.edition.injection.RepositoryModule_ProvideDraftEditionRepositoryFactory.provideDraftEditionRepository(singletonCImpl.provideMoshiParserProvider.get())
          return (T) RepositoryModule_ProvideDraftEditionRepositoryFactory.provideDraftEditionRepository(singletonCImpl.provideMoshiParserProvider.get());

          case 85: // nl.pellatix.edition.injection.RepositoryModule_ProvideCachingTabletEditionRepositoryFactory.provideCachingTabletEditionRepository(singletonCImpl.provideEditionCacheDirectoryProvider.get(), singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.provideTabletEditionContentRepositoryProvider.get(), singletonCImpl.provideTabletEditionRepositoryProvider.get())
          // Needs the edition cache directory, Moshi, analytics state and two tablet-edition
          // repositories (ids 46 and 87, both SingleCheck).
          return (T) RepositoryModule_ProvideCachingTabletEditionRepositoryFactory.provideCachingTabletEditionRepository(singletonCImpl.provideEditionCacheDirectoryProvider.get(), singletonCImpl.provideMoshiParserProvider.get(), singletonCImpl.analyticsStateRepositoryImpl(), singletonCImpl.provideTabletEditionContentRepositoryProvider.get(), singletonCImpl.provideTabletEditionRepositoryProvider.get());

          case 86: // nl.pellatix.local.di.CacheDirectoryModule_ProvideEditionCacheDirectoryFactory.provideEditionCacheDirectory(context())
          return (T) CacheDirectoryModule_ProvideEditionCacheDirectoryFactory.provideEditionCacheDirectory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 87: // nl.pellatix.edition.injection.RepositoryModule_ProvideTabletEditionRepositoryFactory.provideTabletEditionRepository(singletonCImpl.provideEditionContentDataSourceProvider.get())
          return (T) RepositoryModule_ProvideTabletEditionRepositoryFactory.provideTabletEditionRepository(singletonCImpl.provideEditionContentDataSourceProvider.get());

          case 88: // nl.pellatix.edition.injection.DataSourceModule_ProvideEditionContentDataSourceFactory.provideEditionContentDataSource(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.editionContentUrlHttpUrl())
          return (T) DataSourceModule_ProvideEditionContentDataSourceFactory.provideEditionContentDataSource(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.editionContentUrlHttpUrl());

          case 89: // nl.pellatix.edition.injection.RepositoryModule_ProvidePreflightEditionRepositoryFactory.providePreflightEditionRepository(singletonCImpl.provideDownloadRepositoryProvider.get(), singletonCImpl.provideTabletEditionRepositoryProvider.get(), singletonCImpl.preflightUrlHttpUrl())
          // Preflight repository reads the download repository (47), the tablet repository (87)
          // and the preflight URL.
          return (T) RepositoryModule_ProvidePreflightEditionRepositoryFactory.providePreflightEditionRepository(singletonCImpl.provideDownloadRepositoryProvider.get(), singletonCImpl.provideTabletEditionRepositoryProvider.get(), singletonCImpl.preflightUrlHttpUrl());

          case 90: // nl.pellatix.local.di.CacheDirectoryModule_ProvideEditionJsonCacheFileFactory.provideEditionJsonCacheFile(context())
          return (T) CacheDirectoryModule_ProvideEditionJsonCacheFileFactory.provideEditionJsonCacheFile(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 91: // nl.pellatix.edition.injection.DataSourceModule_ProvideDownloadArchiveApiFactory.provideDownloadArchiveApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.editionContentUrlHttpUrl())
          return (T) DataSourceModule_ProvideDownloadArchiveApiFactory.provideDownloadArchiveApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.editionContentUrlHttpUrl());

          case 92: // nl.pellatix.edition.injection.RepositoryModule_ProvideEomFeedPushToggleRepositoryFactory.provideEomFeedPushToggleRepository(singletonCImpl.bindEditionPushSectionsDataSourceProvider.get(), singletonCImpl.providePushRepositoryProvider.get(), singletonCImpl.firebaseRemoteConfigManager())
          // Receives the interface field for id 93, the push repository and a new remote-config
          // manager.
          return (T) RepositoryModule_ProvideEomFeedPushToggleRepositoryFactory.provideEomFeedPushToggleRepository(singletonCImpl.bindEditionPushSectionsDataSourceProvider.get(), singletonCImpl.providePushRepositoryProvider.get(), singletonCImpl.firebaseRemoteConfigManager());

          case 93: // nl.pellatix.edition.data.EditionPushSectionsDataSourceImpl(singletonCImpl.userPreferencesDataSourceImpl())
          return (T) new EditionPushSectionsDataSourceImpl(singletonCImpl.userPreferencesDataSourceImpl());

          case 94: // nl.pellatix.edition.injection.DataSourceModule_ProvideInAppReviewJulianDaysDataSourceFactory.provideInAppReviewJulianDaysDataSource(singletonCImpl.provideDefaultSharedPreferencesProvider.get())
          return (T) DataSourceModule_ProvideInAppReviewJulianDaysDataSourceFactory.provideInAppReviewJulianDaysDataSource(singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 95: // nl.pellatix.edition.feed.di.FeedDataModule_Companion_ProvideFeedApiFactory.provideFeedApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          // Feed API uses the kotlinx Json builder with the BFF base URL.
          return (T) FeedDataModule_Companion_ProvideFeedApiFactory.provideFeedApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 96: // nl.pellatix.edition.injection.UtilityModule_ProvideOnboardingFlowConfigLogicFactory.provideOnboardingFlowConfigLogic(context())
          return (T) UtilityModule_ProvideOnboardingFlowConfigLogicFactory.provideOnboardingFlowConfigLogic(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 97: // nl.pellatix.edition.injection.DataSourceModule_ProvideServiceMenuDataSourceFactory.provideServiceMenuDataSource(context(), singletonCImpl.appFeature())
          // Service-menu data source over context and app feature.
          return (T) DataSourceModule_ProvideServiceMenuDataSourceFactory.provideServiceMenuDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appFeature());

          case 98: // nl.pellatix.edition.injection.AnalyticsModule_Companion_ProvideMarketingPositionsAnalyticsDelegateFactory.provideMarketingPositionsAnalyticsDelegate(singletonCImpl.provideAnalyticsDispatcherProvider.get())
          return (T) AnalyticsModule_Companion_ProvideMarketingPositionsAnalyticsDelegateFactory.provideMarketingPositionsAnalyticsDelegate(singletonCImpl.provideAnalyticsDispatcherProvider.get());

          case 99: // nl.pellatix.edition.injection.RepositoryModule_ProvidePdfViewerRepositoryFactory.providePdfViewerRepository(context(), nl.pellatix.edition.injection.UtilityModule_ProvideDefaultLocaleFactory.provideDefaultLocale(), singletonCImpl.trackingManager())
          // The PDF viewer repository gets its own TrackingManager built during this call.
          return (T) RepositoryModule_ProvidePdfViewerRepositoryFactory.providePdfViewerRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), UtilityModule_ProvideDefaultLocaleFactory.provideDefaultLocale(), singletonCImpl.trackingManager());

          // Ids 100 and above never reach this method, since get() sends them to get1; an id here
          // without a case means a mismatch with initialize.
          default: throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      private T get1() {
        switch (id) {
          case 100: // nl.pellatix.edition.injection.RepositoryModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.provideBffSearchApiProvider.get(), singletonCImpl.readHistoryRepositoryImplProvider.get())
          // Search repository combines the DoubleCheck search API (101) with the read-history
          // repository.
          return (T) RepositoryModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.provideBffSearchApiProvider.get(), singletonCImpl.readHistoryRepositoryImplProvider.get());

          case 101: // nl.pellatix.edition.injection.DataSourceModule_ProvideBffSearchApiFactory.provideBffSearchApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          return (T) DataSourceModule_ProvideBffSearchApiFactory.provideBffSearchApi(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          case 102: // nl.pellatix.edition.injection.RemoteDataSourceModule_Companion_ProvideSectionsListApiFactory.provideSectionsListApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.liveFeedUrlHttpUrl())
          // Uses the live-feed URL with the Moshi builder.
          return (T) RemoteDataSourceModule_Companion_ProvideSectionsListApiFactory.provideSectionsListApi(singletonCImpl.provideLegacyMoshiRetrofitBuilderProvider.get(), singletonCImpl.liveFeedUrlHttpUrl());

          case 103: // nl.pellatix.data.section.mapper.SectionDefinitionDataModelToDomain()
          return (T) new SectionDefinitionDataModelToDomain();

          case 104: // nl.pellatix.edition.web.embedded.content.di.EmbeddedContentPatternDataModule_Companion_ProvideEmbeddedContentPatternApi$domain_data_web_libelleReleaseFactory.provideEmbeddedContentPatternApi$domain_data_web_libelleRelease(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl())
          return (T) EmbeddedContentPatternDataModule_Companion_ProvideEmbeddedContentPatternApi$domain_data_web_libelleReleaseFactory.provideEmbeddedContentPatternApi$domain_data_web_libelleRelease(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.bffBaseUrlHttpUrl());

          // get1 receives ids 100 to 199; 105 and above throw here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-activity component: it serves the view-model factory and key set, builds fragment and view
  // builders, and fills injected fields of activities that have them. Its bindings come from the
  // singleton; its two local helpers build a navigation provider and a page-view-id generator.
  private static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    private NavigationRouterProvider navigationRouterProvider() {
      // Navigation provider built per call from a new router and three singleton-derived values;
      // the settings and edition service menu activities each receive one.
      return new NavigationRouterProvider(singletonCImpl.routerImpl(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.getUserEmailAddressUseCase(), singletonCImpl.isLoggedInUseCase());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates the factory from the key set and a new ViewModelCBuilder; fragments delegate here,
      // so they use the activity's key set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // 39 keys, one per entry in getHiltViewModelMap. The library factory uses the provider map
      // only for classes named in this set; others go to its delegate factory. ImmutableSet.of
      // drops duplicates silently.
      return ImmutableSet.<String>of(AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AkamaiViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BottomTabBarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CnvArticleDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CnvArticleViewPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CnvClassicEditionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CnvViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DarkModeSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DebugStorageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DebugViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DossierViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditionViewerBaseViewModelUninitialized_HiltModules_KeyModule_ProvideFactory.provide(), EmbedWebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EomArchiveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LargeFileDownloadingPreferencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LauncherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveContainerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveServiceMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingPositionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingLoginInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PayWallPresenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PdfLoadingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PrivacyConsentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PushBoxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TabletIntermediateLoadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebViewIntegrationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new view-model builder per call under the same parents.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder receives this activity component, so fragments built from it take
      // their view-model factory from here.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View builder parented to this activity component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private GenerateAdvertisementPageViewIdUseCase generateAdvertisementPageViewIdUseCase() {
      // Same construction as the view-model component helper; used for article-detail activity
      // injection.
      return new GenerateAdvertisementPageViewIdUseCase(singletonCImpl.bindAdvertisementRepositoryProvider.get());
    }

    /**
     * Activities with an empty inject method have no injected members in this component.
     */
    @Override
    public void injectLauncherActivity(LauncherActivity arg0) {
    }

    @Override
    public void injectDebugActivity(DebugActivity arg0) {
      // Delegates to the members-injecting helper below; the instance that helper returns is
      // ignored here.
      injectDebugActivity2(arg0);
    }

    @Override
    public void injectArticleActivity(ArticleActivity arg0) {
      injectArticleActivity2(arg0);
    }

    @Override
    public void injectGameDetailsActivity(GameDetailsActivity arg0) {
      injectGameDetailsActivity2(arg0);
    }

    @Override
    public void injectPhoneMainActivity(PhoneMainActivity arg0) {
      injectPhoneMainActivity2(arg0);
    }

    @Override
    public void injectPhotoCarouselActivity(PhotoCarouselActivity arg0) {
      injectPhotoCarouselActivity2(arg0);
    }

    @Override
    public void injectArticleDetailActivity(ArticleDetailActivity arg0) {
      injectArticleDetailActivity2(arg0);
    }

    @Override
    public void injectArticleDetailViewPagerActivity(ArticleDetailViewPagerActivity arg0) {
      injectArticleDetailViewPagerActivity2(arg0);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity arg0) {
    }

    @Override
    public void injectMenuPrivacyWallActivity(MenuPrivacyWallActivity arg0) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity arg0) {
      injectSettingsActivity2(arg0);
    }

    @Override
    public void injectEditionServiceMenuActivity(EditionServiceMenuActivity arg0) {
      injectEditionServiceMenuActivity2(arg0);
    }

    @Override
    public void injectEditionViewerActivity(EditionViewerActivity arg0) {
      injectEditionViewerActivity2(arg0);
    }

    @Override
    public void injectCnvActivity(CnvActivity arg0) {
    }

    @Override
    public void injectCnvArticleDetailsActivity(CnvArticleDetailsActivity arg0) {
    }

    @Override
    public void injectPdfLoadingActivity(PdfLoadingActivity arg0) {
    }

    @Override
    public void injectMarketingPositionPayWallLiveActivity(MarketingPositionPayWallLiveActivity arg0) {
    }

    @Override
    public void injectMarketingPositionPayWallEditionActivity(MarketingPositionPayWallEditionActivity arg0) {
    }

    @Override
    public void injectEditionMenuPushSettingsActivity(EditionMenuPushSettingsActivity arg0) {
    }

    @Override
    public void injectPushSettingsActivity(PushSettingsActivity arg0) {
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity arg0) {
    }

    @Override
    public void injectOnboardingLoginInformationActivity(OnboardingLoginInformationActivity arg0) {
    }

    @Override
    public void injectOnboardingPushSettingsActivity(OnboardingPushSettingsActivity arg0) {
    }

    @Override
    public void injectOnboardingPrivacyWallActivity(OnboardingPrivacyWallActivity arg0) {
    }

    @Override
    public void injectLargeFileDownloadingPreferencesActivity(
        LargeFileDownloadingPreferencesActivity arg0) {
    }

    @Override
    public void injectTabletIntermediateLoadActivity(TabletIntermediateLoadActivity arg0) {
    }

    @Override
    public void injectWebViewIntegrationActivity(WebViewIntegrationActivity arg0) {
    }

    @Override
    public void injectEditionArchiveActivity(EditionArchiveActivity arg0) {
    }

    @Override
    public void injectDarkModeSettingsActivity(DarkModeSettingsActivity arg0) {
    }

    @CanIgnoreReturnValue
    private DebugActivity injectDebugActivity2(DebugActivity instance) {
      // Receives a RouterImpl built for this activity.
      DebugActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private ArticleActivity injectArticleActivity2(ArticleActivity instance) {
      // Router, brand and pay-wall router; the pay-wall router carries a second RouterImpl of its
      // own, so this activity ends up with two router objects.
      ArticleActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      ArticleActivity_MembersInjector.injectBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      ArticleActivity_MembersInjector.injectPayWallRouter(instance, singletonCImpl.payWallRouterImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private GameDetailsActivity injectGameDetailsActivity2(GameDetailsActivity instance) {
      // Brand from the SingleCheck provider.
      GameDetailsActivity_MembersInjector.injectDpgBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhoneMainActivity injectPhoneMainActivity2(PhoneMainActivity instance) {
      // Router, config and dispatcher; config and dispatcher are the singleton instances.
      PhoneMainActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      PhoneMainActivity_MembersInjector.injectConfigProvider(instance, singletonCImpl.provideConfigProvider.get());
      PhoneMainActivity_MembersInjector.injectAnalyticsDispatcher(instance, singletonCImpl.provideAnalyticsDispatcherProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoCarouselActivity injectPhotoCarouselActivity2(PhotoCarouselActivity instance) {
      // A TrackingManager built for this activity.
      PhotoCarouselActivity_MembersInjector.injectTrackingManager(instance, singletonCImpl.trackingManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ArticleDetailActivity injectArticleDetailActivity2(ArticleDetailActivity instance) {
      ArticleDetailActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      ArticleDetailActivity_MembersInjector.injectBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      // Gets a new generate use case from this component and a new get use case from the
      // singleton; both read the one advertisement repository.
      ArticleDetailActivity_MembersInjector.injectGenerateAdvertisementPageViewIdUseCase(instance, generateAdvertisementPageViewIdUseCase());
      ArticleDetailActivity_MembersInjector.injectGetAdvertisementPageViewIdUseCase(instance, singletonCImpl.getAdvertisementPageViewIdUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private ArticleDetailViewPagerActivity injectArticleDetailViewPagerActivity2(ArticleDetailViewPagerActivity instance) {
      // Web-content integration and router, each built for this activity.
      ArticleDetailViewPagerActivity_MembersInjector.injectWebContentIntegration(instance, singletonCImpl.webContentIntegration());
      ArticleDetailViewPagerActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // A navigation provider holding its own router.
      SettingsActivity_MembersInjector.injectNavigationRouterProvider(instance, navigationRouterProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditionServiceMenuActivity injectEditionServiceMenuActivity2(
        EditionServiceMenuActivity instance) {
      // Same as the settings activity: a navigation provider with its own router.
      EditionServiceMenuActivity_MembersInjector.injectNavigationRouterProvider(instance, navigationRouterProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditionViewerActivity injectEditionViewerActivity2(EditionViewerActivity instance) {
      // FeatureManager is DoubleCheck (id 66), shared across activities.
      EditionViewerActivity_MembersInjector.injectFeatureManager(instance, singletonCImpl.provideFeatureManagerProvider.get());
      EditionViewerActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }
  }

  // Builds an ActivityCImpl under the stored parents after checking that an activity was supplied;
  // the setter overwrites on repeated calls.
  private static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected at once with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      // A never-set activity throws IllegalStateException here.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Hands out the component that lives as long as an activity's retained view-model store. The
   * holder is required; it carries the saved state of that store.
   */
  private static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected at once; build() separately rejects a holder that was never set.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // A never-set holder throws IllegalStateException before the component is created.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Survives configuration changes of one activity; the activity components and view-model
   * components built from it share it as their parent.
   */
  private static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * One lifecycle per retained component, cached by DoubleCheck.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the single case of this component's SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder per call, parented to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle; repeated calls give the same object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider; any id other than 0 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Same pattern as the activity builder: one required input, null-checked in the setter and
  // presence-checked at build().
  private static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected at once with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      // A never-set fragment throws IllegalStateException here.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * One instance per fragment. Fragments take their view-model factory from their activity's
   * component and fill their injected fields from the singleton graph.
   */
  private static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Asks the activity component, which builds a new factory on each call over the same key set
      // and the same parents.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // View builder carrying this fragment component as a parent, in addition to the activity.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectBookmarksFragment(BookmarksFragment arg0) {
      injectBookmarksFragment2(arg0);
    }

    /**
     * Fragments with empty inject methods have no injected members in this component.
     */
    @Override
    public void injectWebViewIntegrationFragment(WebViewIntegrationFragment arg0) {
    }

    @Override
    public void injectEditionFragment(EditionFragment arg0) {
      injectEditionFragment2(arg0);
    }

    @Override
    public void injectErrorDialogFragment(ErrorDialogFragment arg0) {
    }

    @Override
    public void injectArticleDetailFragment(ArticleDetailFragment arg0) {
      injectArticleDetailFragment2(arg0);
    }

    @Override
    public void injectArticleDetailViewPagerFragment(ArticleDetailViewPagerFragment arg0) {
    }

    @Override
    public void injectCnvArticleDetailsFragment(CnvArticleDetailsFragment arg0) {
    }

    @Override
    public void injectCnvRootFragment(CnvRootFragment arg0) {
    }

    @Override
    public void injectDossierFragment(DossierFragment arg0) {
    }

    @Override
    public void injectComposeEditionArchiveFragment(ComposeEditionArchiveFragment arg0) {
      injectComposeEditionArchiveFragment2(arg0);
    }

    @Override
    public void injectSlimEditionFragment(SlimEditionFragment arg0) {
      injectSlimEditionFragment2(arg0);
    }

    @Override
    public void injectFeedFragment(FeedFragment arg0) {
      injectFeedFragment2(arg0);
    }

    @Override
    public void injectLargeFileDownloadingPreferencesFragment(
        LargeFileDownloadingPreferencesFragment arg0) {
    }

    @Override
    public void injectMarketingPositionFullScreenFragment(
        MarketingPositionFullScreenFragment arg0) {
    }

    @Override
    public void injectMarketingPositionOverlayFragment(MarketingPositionOverlayFragment arg0) {
    }

    @Override
    public void injectMarketingPositionPayWallFragment(MarketingPositionPayWallFragment arg0) {
    }

    @Override
    public void injectMarketingPositionPopupFragment(MarketingPositionPopupFragment arg0) {
    }

    @Override
    public void injectMarketingPositionToastFragment(MarketingPositionToastFragment arg0) {
    }

    @Override
    public void injectOnboardingPushSettingsFragment(OnboardingPushSettingsFragment arg0) {
    }

    @Override
    public void injectMenuPrivacyWallFragment(MenuPrivacyWallFragment arg0) {
    }

    @Override
    public void injectOnboardingPrivacyWallFragment(OnboardingPrivacyWallFragment arg0) {
    }

    @Override
    public void injectPushSettingsPreferenceFragment(PushSettingsPreferenceFragment arg0) {
    }

    @Override
    public void injectSearchFragment(SearchFragment arg0) {
      injectSearchFragment2(arg0);
    }

    @Override
    public void injectSectionsFragment(SectionsFragment arg0) {
      injectSectionsFragment2(arg0);
    }

    @CanIgnoreReturnValue
    private BookmarksFragment injectBookmarksFragment2(BookmarksFragment instance) {
      // Router built for this fragment and the cached brand.
      BookmarksFragment_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      BookmarksFragment_MembersInjector.injectBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditionFragment injectEditionFragment2(EditionFragment instance) {
      // Four members: router, pay-wall router with its own router, a new LegacyEomScreenProvider
      // and the brand.
      EditionFragment_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      EditionFragment_MembersInjector.injectPayWallRouter(instance, singletonCImpl.payWallRouterImpl());
      EditionFragment_MembersInjector.injectEomScreenProvider(instance, new LegacyEomScreenProvider());
      EditionFragment_MembersInjector.injectBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ArticleDetailFragment injectArticleDetailFragment2(ArticleDetailFragment instance) {
      // Receives the AppFeature value computed for this injection.
      ArticleDetailFragment_MembersInjector.injectAppFeature(instance, singletonCImpl.appFeature());
      return instance;
    }

    @CanIgnoreReturnValue
    private ComposeEditionArchiveFragment injectComposeEditionArchiveFragment2(
        ComposeEditionArchiveFragment instance) {
      // Router built for this fragment.
      ComposeEditionArchiveFragment_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private SlimEditionFragment injectSlimEditionFragment2(SlimEditionFragment instance) {
      SlimEditionFragment_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      // The push-banner mapper is created inline.
      SlimEditionFragment_MembersInjector.injectPushBannerViewDataMapper(instance, new EditionPushBannerViewDataMapper());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeedFragment injectFeedFragment2(FeedFragment instance) {
      // Five members; the converter and the two routers are separate objects, because each helper
      // call builds afresh.
      FeedFragment_MembersInjector.injectApiHostResolver(instance, singletonCImpl.provideApiHostResolverProvider.get());
      FeedFragment_MembersInjector.injectBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      FeedFragment_MembersInjector.injectDeeplinkDestinationConverter(instance, singletonCImpl.deeplinkDestinationConverterImpl());
      FeedFragment_MembersInjector.injectPayWallRouter(instance, singletonCImpl.payWallRouterImpl());
      FeedFragment_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      // Brand and a router built for this fragment.
      SearchFragment_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private SectionsFragment injectSectionsFragment2(SectionsFragment instance) {
      // Singleton dispatcher plus a new router.
      SectionsFragment_MembersInjector.injectAnalyticsDispatcher(instance, singletonCImpl.provideAnalyticsDispatcherProvider.get());
      SectionsFragment_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }
  }

  // Builds a ViewCImpl for a view of this activity after the null and presence checks.
  private static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected at once with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      // A never-set view throws IllegalStateException here.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Component of a view attached to an activity; no view of the app injects members.
   */
  private static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Like ViewCBuilder, but it also carries the fragment component as a parent.
  private static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected at once with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      // A never-set view throws IllegalStateException here.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component of a view inside a fragment; no such view of the app injects members.
   */
  private static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Builds a ServiceCImpl; a service instance is the one required input.
  private static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected at once with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      // A never-set service throws IllegalStateException here.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * One instance per service; only singleton bindings are visible here.
   */
  private static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * A new dispatcher per service instance; the notification dispatcher behind it is rebuilt
     * from the singleton graph on each call.
     */
    private CloudMessagesDispatcher cloudMessagesDispatcher() {
      // NotificationModelMapper and MobileEditionPublishRepositoryImpl are created inline with no
      // dependencies.
      return new CloudMessagesDispatcher(new NotificationModelMapper(), singletonCImpl.pushNotificationDispatcherImpl(), new MobileEditionPublishRepositoryImpl());
    }

    @Override
    public void injectCloudMessagingService(CloudMessagingService arg0) {
      injectCloudMessagingService2(arg0);
    }

    @CanIgnoreReturnValue
    private CloudMessagingService injectCloudMessagingService2(CloudMessagingService instance) {
      // The dispatcher is built for this injection, while the push token repository is the
      // DoubleCheck instance (singleton id 35) that the launcher view model also receives.
      CloudMessagingService_MembersInjector.injectNotificationDispatcher(instance, cloudMessagesDispatcher());
      CloudMessagingService_MembersInjector.injectPushTokenRepository(instance, singletonCImpl.providePushTokenRepositoryProvider.get());
      return instance;
    }
  }
}
