package nl.pellatix.edition.application;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager$ViewWithFragmentComponentBuilderEntryPoint;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import nl.pellatix.edition.bookmark.ui.BookmarksFragment_GeneratedInjector;
import nl.pellatix.edition.component.web.ui.fragment.WebViewIntegrationFragment_GeneratedInjector;
import nl.pellatix.edition.edition.EditionFragment_GeneratedInjector;
import nl.pellatix.edition.ui.ErrorDialogFragment_GeneratedInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailFragment_GeneratedInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerFragment_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.CnvArticleDetailsFragment_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.CnvRootFragment_GeneratedInjector;
import nl.pellatix.edition.ui.dossier.DossierFragment_GeneratedInjector;
import nl.pellatix.edition.ui.editionarchive.ComposeEditionArchiveFragment_GeneratedInjector;
import nl.pellatix.edition.ui.eom.SlimEditionFragment_GeneratedInjector;
import nl.pellatix.edition.ui.feed.FeedFragment_GeneratedInjector;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFullScreenFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionOverlayFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionPayWallFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionPopupFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionToastFragment_GeneratedInjector;
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsFragment_GeneratedInjector;
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallFragment_GeneratedInjector;
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallFragment_GeneratedInjector;
import nl.pellatix.edition.ui.pushsettings.PushSettingsPreferenceFragment_GeneratedInjector;
import nl.pellatix.edition.ui.search.SearchFragment_GeneratedInjector;
import nl.pellatix.edition.ui.sections.SectionsFragment_GeneratedInjector;

@Subcomponent
@FragmentScoped
public abstract class MainApplication_HiltComponents$FragmentC implements
      // ki:headers
    FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager$ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent,
      // ki:members
    BookmarksFragment_GeneratedInjector,
        WebViewIntegrationFragment_GeneratedInjector,
        EditionFragment_GeneratedInjector,
        ErrorDialogFragment_GeneratedInjector,
        ArticleDetailFragment_GeneratedInjector,
        ArticleDetailViewPagerFragment_GeneratedInjector,
        CnvArticleDetailsFragment_GeneratedInjector,
        CnvRootFragment_GeneratedInjector,
        DossierFragment_GeneratedInjector,
        ComposeEditionArchiveFragment_GeneratedInjector,
        SlimEditionFragment_GeneratedInjector,
        FeedFragment_GeneratedInjector,
        LargeFileDownloadingPreferencesFragment_GeneratedInjector,
        MarketingPositionFullScreenFragment_GeneratedInjector,
        MarketingPositionOverlayFragment_GeneratedInjector,
        MarketingPositionPayWallFragment_GeneratedInjector,
        MarketingPositionPopupFragment_GeneratedInjector,
        MarketingPositionToastFragment_GeneratedInjector,
        OnboardingPushSettingsFragment_GeneratedInjector,
        MenuPrivacyWallFragment_GeneratedInjector,
        OnboardingPrivacyWallFragment_GeneratedInjector,
        PushSettingsPreferenceFragment_GeneratedInjector,
        SearchFragment_GeneratedInjector,
        SectionsFragment_GeneratedInjector {
  
  /**
   * Extends Hilt's FragmentComponentBuilder so fragments can build this component through the
   * library type.
   */
  @Subcomponent.Builder
  interface Builder extends FragmentComponentBuilder {
  }
}
