package nl.pellatix.edition.application;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import nl.pellatix.config.core.domain.DebugStorageInteractor;
import nl.pellatix.config.onboarding.OnboardingUserValuesRepository;
import nl.pellatix.configuration.debug.DebugViewModel;
import nl.pellatix.configuration.debug.storage.DebugStorageViewModel;
import nl.pellatix.data.datasource.FeaturedSectionsDataSource;
import nl.pellatix.data.section.FeaturedSectionsDataSourceImpl;
import nl.pellatix.data.section.repository.SectionsRepositoryImpl;
import nl.pellatix.domain.article.repository.LiveArticleRepository;
import nl.pellatix.domain.cnv.preferences.SetUserConsentForLargeFileDownloadUseCase;
import nl.pellatix.domain.cnv.preferences.ShouldAskUserConsentForLargeFileDownloadUseCase;
import nl.pellatix.domain.eom.archive.mapper.MobileEditionInfoToMobileEditionArchiveMapper;
import nl.pellatix.domain.eom.archive.repository.EomArchiveRepository;
import nl.pellatix.domain.eom.archive.repository.EomRepository;
import nl.pellatix.domain.eom.archive.usecase.FetchEditionArchiveUseCase;
import nl.pellatix.domain.sections.repository.SectionsRepository;
import nl.pellatix.edition.advertisement.domain.usecase.GenerateAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel;
import nl.pellatix.edition.article.domain.usecase.GetArticleUseCase;
import nl.pellatix.edition.article.domain.usecase.PrependHomeToUrlUseCase;
import nl.pellatix.edition.article.mappers.ArticleTypeMapper;
import nl.pellatix.edition.article.mappers.ArticleViewDataMapper;
import nl.pellatix.edition.article.presentation.ArticleViewModel;
import nl.pellatix.edition.article.tracking.ArticleTrackingDelegateImpl;
import nl.pellatix.edition.article.tracking.ArticleTrackingMapper;
import nl.pellatix.edition.bookmark.BookmarksViewModel;
import nl.pellatix.edition.bookmark.domain.BookmarkOnboardingShownUseCase;
import nl.pellatix.edition.bookmark.domain.GetBookmarksListUseCase;
import nl.pellatix.edition.bookmark.domain.IsArticleBookmarkedUseCase;
import nl.pellatix.edition.bookmark.domain.ShowBookmarkOnboardingUseCase;
import nl.pellatix.edition.bookmark.domain.UpdateBookmarkUseCase;
import nl.pellatix.edition.component.toolbar.ToolbarDelegateImpl;
import nl.pellatix.edition.component.toolbar.ToolbarTracker;
import nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel;
import nl.pellatix.edition.domain.bottombar.GetBottomBarItemsUseCase;
import nl.pellatix.edition.domain.bottombar.GetSelectedBottomBarTabStateUseCase;
import nl.pellatix.edition.domain.darkmodesettings.SaveDarkModePreferenceUseCase;
import nl.pellatix.edition.domain.mapper.MobileEditionToReadHistoryKeysMapper;
import nl.pellatix.edition.domain.usecase.FetchCnvCoverUseCase;
import nl.pellatix.edition.domain.usecase.FetchStoredArticlesUseCase;
import nl.pellatix.edition.domain.usecase.ObserveSelectedMobileEditionUseCase;
import nl.pellatix.edition.domain.usecase.SetPreferredEditionToggleStateUseCase;
import nl.pellatix.edition.domain.usecase.SetSelectedMobileEditionUseCase;
import nl.pellatix.edition.domaindata.readhistory.domain.DecrementHistoryReadCountUseCase;
import nl.pellatix.edition.domaindata.readhistory.domain.IncrementHistoryReadCountUseCase;
import nl.pellatix.edition.edition.EditionViewModel;
import nl.pellatix.edition.edition.model.EditionPageViewDataMapper;
import nl.pellatix.edition.edition.tracking.EditionTrackingDelegateImpl;
import nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel;
import nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel;
import nl.pellatix.edition.list.teaser.data.analytics.ListTeaserTracker;
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewDataMapper;
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserViewDataMapper;
import nl.pellatix.edition.push.ui.box.PushBoxViewModel;
import nl.pellatix.edition.repositories.DossierRepository;
import nl.pellatix.edition.repositories.InAppReviewConfigRepository;
import nl.pellatix.edition.repositories.InAppReviewConfigValuesRepository;
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository;
import nl.pellatix.edition.repositories.article.AdConfigStorageRepository;
import nl.pellatix.edition.repositories.article.ArticleDetailRepository;
import nl.pellatix.edition.repositories.cnv.CnvPagesRepository;
import nl.pellatix.edition.repositories.cnv.CnvRepository;
import nl.pellatix.edition.repositories.edition.EotLastOpenedRepository;
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository;
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepository;
import nl.pellatix.edition.search.domain.GetSearchResultUseCase;
import nl.pellatix.edition.temptation.presentation.ui.PayWallPresenterViewModel;
import nl.pellatix.edition.ui.components.image.AkamaiViewModel;
import nl.pellatix.edition.ui.components.load.LoadMoreViewDataMapper;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel;
import nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel;
import nl.pellatix.edition.ui.sections.SectionsViewModel;
import nl.pellatix.edition.viewmodel.ArticleDetailViewModel;
import nl.pellatix.edition.viewmodel.BottomTabBarViewModel;
import nl.pellatix.edition.viewmodel.ErrorViewModel;
import nl.pellatix.edition.viewmodel.LiveContainerViewModel;
import nl.pellatix.edition.viewmodel.PrivacyConsentViewModel;
import nl.pellatix.edition.viewmodel.SearchViewModel;
import nl.pellatix.edition.viewmodel.TabletIntermediateLoadViewModel;
import nl.pellatix.edition.viewmodel.cnv.CnvArticleDetailsViewModel;
import nl.pellatix.edition.viewmodel.cnv.CnvArticleViewPagerViewModel;
import nl.pellatix.edition.viewmodel.cnv.CnvViewModel;
import nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel;
import nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel;
import nl.pellatix.edition.viewmodel.dossier.DossierViewModel;
import nl.pellatix.edition.viewmodel.eom.EomViewModel;
import nl.pellatix.edition.viewmodel.feed.FeedViewModel;
import nl.pellatix.edition.viewmodel.launcher.LauncherViewModel;
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel;
import nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingIntroViewModel;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel;
import nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel;
import nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized;
import nl.pellatix.feature.eom.archive.EomArchiveViewModel;
import nl.pellatix.local.PreferencesDataStore;
import nl.pellatix.local.preferences.datasource.UserPreferencesDataSourceImpl;

@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * Each call returns a new, separate Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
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

    private Provider<FeaturedSectionsDataSourceImpl> featuredSectionsDataSourceImplProvider;

    private Provider<SectionsRepositoryImpl> sectionsRepositoryImplProvider;

    private Provider<FeaturedSectionsDataSource> bindsFeaturedSectionsDataSourceProvider;

    private Provider<SectionsRepository> bindSectionsRepositoryProvider;

    /**
     * This is a self-reference that lets code built during initialize refer to this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    /**
     * Each ViewModelCImpl serves one ViewModel creation with its own SavedStateHandle and
     * ViewModelLifecycle, so the providers held here are separate per instance and are not shared
     * between ViewModels.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The three fields are assigned before initialize runs so that anything built there already
      // sees the parent components and the handle. The Provider fields above are not final and
      // stay null until initialize assigns them, so no factory method that reads one may run
      // earlier.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private IncrementHistoryReadCountUseCase incrementHistoryReadCountUseCase() {
      // Increment and decrement both take the read-history repository from the same singletonCImpl
      // provider. If that provider is scoped, both use cases change the same counts.
      return new IncrementHistoryReadCountUseCase(singletonCImpl.readHistoryRepositoryImplProvider.get());
    }

    private DecrementHistoryReadCountUseCase decrementHistoryReadCountUseCase() {
      return new DecrementHistoryReadCountUseCase(singletonCImpl.readHistoryRepositoryImplProvider.get());
    }

    private UpdateBookmarkUseCase updateBookmarkUseCase() {
      // Updating a bookmark needs the authentication flow helper and the config as well as the
      // bookmark repository.
      return new UpdateBookmarkUseCase(singletonCImpl.bookmarkRepositoryImplProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.provideConfigProvider.get());
    }

    private IsArticleBookmarkedUseCase isArticleBookmarkedUseCase() {
      return new IsArticleBookmarkedUseCase(singletonCImpl.bookmarkRepositoryImplProvider.get());
    }

    private OnboardingUserValuesRepository onboardingUserValuesRepository() {
      return new OnboardingUserValuesRepository(singletonCImpl.provideOnboardingUserValuesDataSourceProvider.get());
    }

    private ShowBookmarkOnboardingUseCase showBookmarkOnboardingUseCase() {
      // Each call to onboardingUserValuesRepository() builds a new repository.
      // ShowBookmarkOnboardingUseCase and BookmarkOnboardingShownUseCase therefore get separate
      // repository objects, and any state they share must live in the data source they both get
      // from provideOnboardingUserValuesDataSourceProvider.
      return new ShowBookmarkOnboardingUseCase(singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.provideConfigProvider.get(), onboardingUserValuesRepository());
    }

    private BookmarkOnboardingShownUseCase bookmarkOnboardingShownUseCase() {
      return new BookmarkOnboardingShownUseCase(onboardingUserValuesRepository());
    }

    private ToolbarTracker toolbarTracker() {
      return new ToolbarTracker(singletonCImpl.provideAnalyticsDispatcherProvider.get());
    }

    private ToolbarDelegateImpl toolbarDelegateImpl() {
      // Every call builds a fresh ToolbarDelegateImpl together with fresh use cases, a fresh
      // tracker and a fresh onboarding repository. Only the objects taken from singletonCImpl can
      // be shared with other parts of the app.
      return new ToolbarDelegateImpl(updateBookmarkUseCase(), isArticleBookmarkedUseCase(), singletonCImpl.isBookmarkingEnabledUseCase(), showBookmarkOnboardingUseCase(), bookmarkOnboardingShownUseCase(), singletonCImpl.isLoggedInUseCase(), toolbarTracker(), singletonCImpl.trackingManager());
    }

    private FetchStoredArticlesUseCase fetchStoredArticlesUseCase() {
      return new FetchStoredArticlesUseCase(singletonCImpl.mobileEditionLocalRepositoryImplProvider.get());
    }

    private GetArticleUseCase getArticleUseCase() {
      return new GetArticleUseCase(singletonCImpl.articleRepositoryImpl());
    }

    private ArticleTypeMapper articleTypeMapper() {
      // Several mappers read the brand from providesDpgBrandProvider, so they all see the same
      // brand value that provider returns.
      return new ArticleTypeMapper(singletonCImpl.providesDpgBrandProvider.get());
    }

    private ArticleViewDataMapper articleViewDataMapper() {
      // ArticleViewDataMapper depends on the brand only through ArticleTypeMapper, and each call
      // builds both mappers anew.
      return new ArticleViewDataMapper(articleTypeMapper());
    }

    private PrependHomeToUrlUseCase prependHomeToUrlUseCase() {
      // The base URL is resolved through singletonCImpl.homeBaseUrlHttpUrl() each time a use case
      // is built, not once per component.
      return new PrependHomeToUrlUseCase(singletonCImpl.homeBaseUrlHttpUrl());
    }

    private GenerateAdvertisementPageViewIdUseCase generateAdvertisementPageViewIdUseCase() {
      // The repository comes from bindAdvertisementRepositoryProvider, so generating and reading a
      // page view id only match when that provider hands back one shared instance.
      return new GenerateAdvertisementPageViewIdUseCase(singletonCImpl.bindAdvertisementRepositoryProvider.get());
    }

    private ArticleTrackingMapper articleTrackingMapper() {
      // The tracking mapper reads the page view id through
      // singletonCImpl.getAdvertisementPageViewIdUseCase(), while
      // generateAdvertisementPageViewIdUseCase() below takes the advertisement repository from
      // singletonCImpl's provider, so a shared id needs that repository to be shared.
      return new ArticleTrackingMapper(singletonCImpl.getAdvertisementPageViewIdUseCase(), singletonCImpl.readHistoryRepositoryImplProvider.get());
    }

    private ArticleTrackingDelegateImpl articleTrackingDelegateImpl() {
      return new ArticleTrackingDelegateImpl(singletonCImpl.trackingManager(), articleTrackingMapper());
    }

    private GetBookmarksListUseCase getBookmarksListUseCase() {
      return new GetBookmarksListUseCase(singletonCImpl.bookmarkRepositoryImplProvider.get());
    }

    private ListTeaserItemViewDataMapper listTeaserItemViewDataMapper() {
      return new ListTeaserItemViewDataMapper(singletonCImpl.providesDpgBrandProvider.get());
    }

    private ListTeaserViewDataMapper listTeaserViewDataMapper() {
      return new ListTeaserViewDataMapper(listTeaserItemViewDataMapper());
    }

    private ListTeaserTracker listTeaserTracker() {
      return new ListTeaserTracker(singletonCImpl.provideAnalyticsDispatcherProvider.get());
    }

    private LoadMoreViewDataMapper loadMoreViewDataMapper() {
      return new LoadMoreViewDataMapper(singletonCImpl.providesDpgBrandProvider.get());
    }

    private GetBottomBarItemsUseCase getBottomBarItemsUseCase() {
      // The bottom bar items and the selected tab state both read from
      // provideBottomTabBarConfigRepositoryProvider, so they agree only when that provider returns
      // one shared repository.
      return new GetBottomBarItemsUseCase(singletonCImpl.provideBottomTabBarConfigRepositoryProvider.get());
    }

    private GetSelectedBottomBarTabStateUseCase getSelectedBottomBarTabStateUseCase() {
      return new GetSelectedBottomBarTabStateUseCase(singletonCImpl.provideBottomTabBarConfigRepositoryProvider.get());
    }

    private FetchCnvCoverUseCase fetchCnvCoverUseCase() {
      // The cover, the selected-edition observer and the selected-edition setter all take the
      // repository from bindMobileEditionRepository$domain_data_edition_releaseProvider.
      return new FetchCnvCoverUseCase(singletonCImpl.bindMobileEditionRepository$domain_data_edition_releaseProvider.get());
    }

    private PreferencesDataStore preferencesDataStore() {
      // A new PreferencesDataStore is made on every call, built on the application context rather
      // than any activity context, so it does not keep a screen alive.
      return new PreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private UserPreferencesDataSourceImpl userPreferencesDataSourceImpl() {
      // Each data source built here wraps its own PreferencesDataStore from
      // preferencesDataStore(), so two calls do not share one store object.
      return new UserPreferencesDataSourceImpl(preferencesDataStore());
    }

    private DebugStorageInteractor debugStorageInteractor() {
      // The interactor combines the onboarding values and the user preferences. Both are built
      // fresh for this call, the first through onboardingUserValuesRepository() and the second
      // through userPreferencesDataSourceImpl().
      return new DebugStorageInteractor(onboardingUserValuesRepository(), userPreferencesDataSourceImpl());
    }

    private ObserveSelectedMobileEditionUseCase observeSelectedMobileEditionUseCase() {
      // MobileEditionToReadHistoryKeysMapper takes no dependencies and is created inline. The
      // edition, pay-wall and read-history repositories come from singletonCImpl providers, while
      // authRepositoryImpl() is a factory call on singletonCImpl.
      return new ObserveSelectedMobileEditionUseCase(singletonCImpl.bindMobileEditionRepository$domain_data_edition_releaseProvider.get(), singletonCImpl.providesPayWallRepositoryProvider.get(), singletonCImpl.authRepositoryImpl(), singletonCImpl.readHistoryRepositoryImplProvider.get(), new MobileEditionToReadHistoryKeysMapper());
    }

    private SetSelectedMobileEditionUseCase setSelectedMobileEditionUseCase() {
      return new SetSelectedMobileEditionUseCase(singletonCImpl.bindMobileEditionRepository$domain_data_edition_releaseProvider.get());
    }

    private MobileEditionInfoToMobileEditionArchiveMapper mobileEditionInfoToMobileEditionArchiveMapper(
        ) {
      // This reads provideEomRepositoryProvider, a field of this class rather than of
      // singletonCImpl. Calling it before initialize has assigned that field fails with a
      // NullPointerException.
      return new MobileEditionInfoToMobileEditionArchiveMapper(provideEomRepositoryProvider.get());
    }

    private FetchEditionArchiveUseCase fetchEditionArchiveUseCase() {
      // The archive repository and the mapper's EOM repository both come from this class's own
      // providers, so both follow the scope those providers give within this ViewModel component.
      return new FetchEditionArchiveUseCase(provideEomArchiveRepositoryProvider.get(), mobileEditionInfoToMobileEditionArchiveMapper());
    }

    private SetPreferredEditionToggleStateUseCase setPreferredEditionToggleStateUseCase() {
      // The toggle state is written through editionToggleStateRepositoryImplProvider on
      // singletonCImpl, so its lifetime follows that provider and not this ViewModel component.
      return new SetPreferredEditionToggleStateUseCase(singletonCImpl.editionToggleStateRepositoryImplProvider.get());
    }

    private EditionTrackingDelegateImpl editionTrackingDelegateImpl() {
      return new EditionTrackingDelegateImpl(singletonCImpl.trackingManager());
    }

    private ShouldAskUserConsentForLargeFileDownloadUseCase shouldAskUserConsentForLargeFileDownloadUseCase(
        ) {
      // The decision uses both the network state and the stored consent.
      // setUserConsentForLargeFileDownloadUseCase() writes through the same singletonCImpl factory
      // method, largeFileDownloadConsentRepositoryImpl().
      return new ShouldAskUserConsentForLargeFileDownloadUseCase(singletonCImpl.provideNetworkStateRepositoryProvider.get(), singletonCImpl.largeFileDownloadConsentRepositoryImpl());
    }

    private SetUserConsentForLargeFileDownloadUseCase setUserConsentForLargeFileDownloadUseCase() {
      return new SetUserConsentForLargeFileDownloadUseCase(singletonCImpl.largeFileDownloadConsentRepositoryImpl());
    }

    private EditionPageViewDataMapper editionPageViewDataMapper() {
      return new EditionPageViewDataMapper(singletonCImpl.providesDpgBrandProvider.get());
    }
  }
}
