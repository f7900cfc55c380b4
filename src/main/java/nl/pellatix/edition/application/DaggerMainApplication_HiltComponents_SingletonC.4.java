package nl.pellatix.edition.application;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DaggerGenerated;
import java.util.Map;

import javax.inject.Provider;
import nl.pellatix.configuration.debug.DebugViewModel;
import nl.pellatix.configuration.debug.storage.DebugStorageViewModel;
import nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel;
import nl.pellatix.edition.article.presentation.ArticleViewModel;
import nl.pellatix.edition.bookmark.BookmarksViewModel;
import nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel;
import nl.pellatix.edition.edition.EditionViewModel;
import nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel;
import nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel;
import nl.pellatix.edition.push.ui.box.PushBoxViewModel;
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
 * Suppressions cover the unchecked and raw casts used when the provider map is built, and
 * Kotlin-internal members reached from Java.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMainApplication_HiltComponents_SingletonC {
  // View-model-scoped component: one instance backs a single view model's creation and holds a
  // provider for each view model class that can be looked up by name.
  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    /**
     * Self reference kept so the code that builds providers can pass this component along in the
     * same form as the parent components.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Parent component whose scoped objects outlive this one; shared rather than owned here.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent component for objects that survive configuration changes; shared rather than owned
     * here.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The provider fields are not final and are assigned after construction; getHiltViewModelMap
     * stores their current values, so it must not run before they are set or the map would receive
     * nulls, which ImmutableMap rejects.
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

    // Maps each view model's class name to its provider.
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, so renaming or moving a view model changes its key;
      // a lookup under the old name then finds nothing. The expected size of 39 matches the 39
      // entries put here, and ImmutableMap's build() throws if the same key is put twice. The raw
      // Provider casts are needed because Provider<AdvertisementViewModel> is not a subtype of
      // Provider<ViewModel> under Java generics.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(39).put("nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel", ((Provider) advertisementViewModelProvider)).put("nl.pellatix.edition.ui.components.image.AkamaiViewModel", ((Provider) akamaiViewModelProvider)).put("nl.pellatix.edition.viewmodel.ArticleDetailViewModel", ((Provider) articleDetailViewModelProvider)).put("nl.pellatix.edition.article.presentation.ArticleViewModel", ((Provider) articleViewModelProvider)).put("nl.pellatix.edition.bookmark.BookmarksViewModel", ((Provider) bookmarksViewModelProvider)).put("nl.pellatix.edition.viewmodel.BottomTabBarViewModel", ((Provider) bottomTabBarViewModelProvider)).put("nl.pellatix.edition.viewmodel.cnv.CnvArticleDetailsViewModel", ((Provider) cnvArticleDetailsViewModelProvider)).put("nl.pellatix.edition.viewmodel.cnv.CnvArticleViewPagerViewModel", ((Provider) cnvArticleViewPagerViewModelProvider)).put("nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel", ((Provider) cnvClassicEditionViewModelProvider)).put("nl.pellatix.edition.viewmodel.cnv.CnvViewModel", ((Provider) cnvViewModelProvider)).put("nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel", ((Provider) darkModeSettingsViewModelProvider)).put("nl.pellatix.configuration.debug.storage.DebugStorageViewModel", ((Provider) debugStorageViewModelProvider)).put("nl.pellatix.configuration.debug.DebugViewModel", ((Provider) debugViewModelProvider)).put("nl.pellatix.edition.viewmodel.dossier.DossierViewModel", ((Provider) dossierViewModelProvider)).put("nl.pellatix.edition.edition.EditionViewModel", ((Provider) editionViewModelProvider)).put("nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized", ((Provider) editionViewerBaseViewModelUninitializedProvider)).put("nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel", ((Provider) embedWebViewViewModelProvider)).put("nl.pellatix.feature.eom.archive.EomArchiveViewModel", ((Provider) eomArchiveViewModelProvider)).put("nl.pellatix.edition.viewmodel.eom.EomViewModel", ((Provider) eomViewModelProvider)).put("nl.pellatix.edition.viewmodel.ErrorViewModel", ((Provider) errorViewModelProvider)).put("nl.pellatix.edition.viewmodel.feed.FeedViewModel", ((Provider) feedViewModelProvider)).put("nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel", ((Provider) largeFileDownloadingPreferencesViewModelProvider)).put("nl.pellatix.edition.viewmodel.launcher.LauncherViewModel", ((Provider) launcherViewModelProvider)).put("nl.pellatix.edition.viewmodel.LiveContainerViewModel", ((Provider) liveContainerViewModelProvider)).put("nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel", ((Provider) liveServiceMenuViewModelProvider)).put("nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel", ((Provider) marketingPositionViewModelProvider)).put("nl.pellatix.edition.viewmodel.onboarding.OnboardingIntroViewModel", ((Provider) onboardingIntroViewModelProvider)).put("nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel", ((Provider) onboardingLoginInformationViewModelProvider)).put("nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("nl.pellatix.edition.temptation.presentation.ui.PayWallPresenterViewModel", ((Provider) payWallPresenterViewModelProvider)).put("nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel", ((Provider) pdfLoadingViewModelProvider)).put("nl.pellatix.edition.viewmodel.PrivacyConsentViewModel", ((Provider) privacyConsentViewModelProvider)).put("nl.pellatix.edition.push.ui.box.PushBoxViewModel", ((Provider) pushBoxViewModelProvider)).put("nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel", ((Provider) pushSettingsViewModelProvider)).put("nl.pellatix.edition.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider)).put("nl.pellatix.edition.ui.sections.SectionsViewModel", ((Provider) sectionsViewModelProvider)).put("nl.pellatix.edition.viewmodel.TabletIntermediateLoadViewModel", ((Provider) tabletIntermediateLoadViewModelProvider)).put("nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel", ((Provider) webViewIntegrationViewModelProvider)).build();
    }

    /**
     * Returns Object values because an assisted entry holds a factory, not a Provider; the caller
     * casts it to the factory type it expects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Always empty: no view model in this component is registered for assisted creation, so
      // every one is created through the plain provider map.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * A single provider class serves every binding; the int id selects which object get() builds,
     * so each id must stay paired with the field that holds its provider.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; two providers given the same id build the same kind of object.
       */
      private final int id;

      /**
       * Holds the three component levels so that a created object can draw dependencies from the
       * singleton, activity-retained or view-model scope.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        // All fields are assigned once here and never change afterwards.
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }
  }
}
