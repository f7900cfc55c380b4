package nl.pellatix.edition.application;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.SingleCheck;

import javax.inject.Provider;
import nl.pellatix.configuration.debug.DebugViewModel;
import nl.pellatix.configuration.debug.storage.DebugStorageViewModel;
import nl.pellatix.data.datasource.FeaturedSectionsDataSource;
import nl.pellatix.data.section.FeaturedSectionsDataSourceImpl;
import nl.pellatix.data.section.repository.SectionsRepositoryImpl;
import nl.pellatix.domain.article.repository.LiveArticleRepository;
import nl.pellatix.domain.eom.archive.repository.EomArchiveRepository;
import nl.pellatix.domain.eom.archive.repository.EomRepository;
import nl.pellatix.domain.sections.repository.SectionsRepository;
import nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel;
import nl.pellatix.edition.article.presentation.ArticleViewModel;
import nl.pellatix.edition.bookmark.BookmarksViewModel;
import nl.pellatix.edition.domain.darkmodesettings.SaveDarkModePreferenceUseCase;
import nl.pellatix.edition.edition.EditionViewModel;
import nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel;
import nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel;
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

/**
 * Hilt's singleton component, the root of the injection graph. The nested ViewModelC
 * implementation draws its application-wide dependencies from it through singletonCImpl.
 */
@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * One ViewModelC instance is built per ViewModel creation. It gets the SavedStateHandle and
   * ViewModelLifecycle of that ViewModel, so bindings held in its fields live only as long as that
   * component.
   */
  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    /**
     * This self-reference lets SwitchingProvider instances receive this component the same way
     * they receive singletonCImpl and activityRetainedCImpl.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AdvertisementViewModel> advertisementViewModelProvider;

    private Provider<AkamaiViewModel> akamaiViewModelProvider;

    private Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

    private Provider<ArticleViewModel> articleViewModelProvider;

    /**
     * Interface binding that wraps sectionsRepositoryImplProvider in initialize. It must be
     * assigned after that provider, or the wrapper would capture null.
     */
    private Provider<SectionsRepository> bindSectionsRepositoryProvider;

    /**
     * Interface binding that wraps featuredSectionsDataSourceImplProvider in initialize. Same
     * ordering rule as bindSectionsRepositoryProvider.
     */
    private Provider<FeaturedSectionsDataSource> bindsFeaturedSectionsDataSourceProvider;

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

    /**
     * Unscoped provider for the concrete implementation. Only the SingleCheck wrapper in
     * bindsFeaturedSectionsDataSourceProvider caches an instance.
     */
    private Provider<FeaturedSectionsDataSourceImpl> featuredSectionsDataSourceImplProvider;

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

    /**
     * The provide*Provider fields below are wrapped in SingleCheck. Each yields at most one
     * instance per ViewModelC, so every ViewModel built by this component shares it.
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

    private Provider<PushBoxViewModel> pushBoxViewModelProvider;

    private Provider<PushSettingsViewModel> pushSettingsViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    /**
     * Unscoped provider for the concrete repository. bindSectionsRepositoryProvider caches the
     * instance exposed under the SectionsRepository interface.
     */
    private Provider<SectionsRepositoryImpl> sectionsRepositoryImplProvider;

    private Provider<SectionsViewModel> sectionsViewModelProvider;

    private Provider<TabletIntermediateLoadViewModel> tabletIntermediateLoadViewModelProvider;

    /**
     * The unchecked suppression covers the raw Provider casts that adapt implementation providers
     * to their interface types.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The last constructor argument is the case index that SwitchingProvider.get() switches on.
      // Each index must stay unique within this component and map to the type of the field it is
      // assigned to. Indices do not follow field order, for example 4 and 5 are assigned before 3.
      this.advertisementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.akamaiViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      // Repository providers are assigned before the ViewModel providers that depend on them. Here
      // indices 4, 5, 3 and 6 come ahead of articleDetailViewModelProvider at index 2. The
      // SingleCheck wrapper caches the first result, so later get() calls within this ViewModelC
      // return the same object.
      this.provideLiveArticleRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.provideAdConfigStorageRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.provideArticleDetailRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.provideMarketingPositionRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      // No SingleCheck here: every get() builds a new ViewModel. Retaining ViewModels is the job
      // of the ViewModelStore, not of this provider.
      this.articleDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.articleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.bookmarksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.bottomTabBarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      // Assigned just before cnvArticleDetailsViewModelProvider (index 10), which is created from
      // this repository.
      this.provideCnvRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.cnvArticleDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cnvArticleViewPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.cnvClassicEditionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.provideCnvPagesRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.cnvViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.provideSaveDarkmodePreferenceUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.darkModeSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.debugStorageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.debugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.provideDossierRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
      this.dossierViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.provideEomArchiveRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.provideEomRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24));
      this.editionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.provideEotLastOpenedRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
      this.provideTabletEditionArchiveRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27));
      this.editionViewerBaseViewModelUninitializedProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.embedWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.eomArchiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      // Values repository at index 32 is assigned before the config repository at index 31, and
      // both come before eomViewModelProvider at index 30. This follows the dependency order, not
      // the numeric order.
      this.provideInAppReviewConfigValuesRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.provideInAppReviewConfigRepositoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31));
      this.eomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.errorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.feedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.largeFileDownloadingPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.launcherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.liveContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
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
      this.provideGetSearchResultUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51));
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      // The implementation provider is left unscoped. Caching happens only in the interface
      // wrapper on the next line, so code that uses featuredSectionsDataSourceImplProvider
      // directly gets a new instance on every call.
      this.featuredSectionsDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      // The implementation provider is exposed through its interface binding
      this.bindsFeaturedSectionsDataSourceProvider = SingleCheck.provider((Provider) featuredSectionsDataSourceImplProvider);
      this.sectionsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      // The raw Provider cast widens Provider<SectionsRepositoryImpl> to
      // Provider<SectionsRepository>. Without it, Java's invariant generics would reject the
      // assignment. Wrapping the implementation provider, instead of giving the interface its own
      // case index, keeps a single construction path for the repository.
      this.bindSectionsRepositoryProvider = SingleCheck.provider((Provider) sectionsRepositoryImplProvider);
      // Assigned after both section wrappers, indices 54 and 53, because the sections ViewModel at
      // index 52 depends on them.
      this.sectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.tabletIntermediateLoadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.webViewIntegrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
    }
  }
}
