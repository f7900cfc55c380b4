package nl.pellatix.edition.application;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$ViewComponentBuilderEntryPoint;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import nl.pellatix.configuration.debug.DebugActivity_GeneratedInjector;
import nl.pellatix.edition.article.presentation.ArticleActivity_GeneratedInjector;
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity_GeneratedInjector;
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.PhoneMainActivity_GeneratedInjector;
import nl.pellatix.edition.ui.PhotoCarouselActivity_GeneratedInjector;
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity_GeneratedInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailActivity_GeneratedInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerActivity_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.CnvActivity_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.CnvArticleDetailsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.PdfLoadingActivity_GeneratedInjector;
import nl.pellatix.edition.ui.darkmodesettings.DarkModeSettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesActivity_GeneratedInjector;
import nl.pellatix.edition.ui.launcher.LauncherActivity_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallEditionActivity_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallLiveActivity_GeneratedInjector;
import nl.pellatix.edition.ui.menu.SettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity_GeneratedInjector;
import nl.pellatix.edition.ui.onboarding.OnboardingActivity_GeneratedInjector;
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity_GeneratedInjector;
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallActivity_GeneratedInjector;
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallActivity_GeneratedInjector;
import nl.pellatix.edition.ui.pushsettings.EditionMenuPushSettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.pushsettings.PushSettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.tabletedition.EditionArchiveActivity_GeneratedInjector;
import nl.pellatix.edition.ui.tabletedition.EditionServiceMenuActivity_GeneratedInjector;
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity_GeneratedInjector;

@Subcomponent
@ActivityScoped
public abstract class MainApplication_HiltComponents$ActivityC implements
    // ki:headers
  ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager$ViewComponentBuilderEntryPoint,
    GeneratedComponent,
    // ki:members
  DebugActivity_GeneratedInjector,
    ArticleActivity_GeneratedInjector,
    WebViewIntegrationActivity_GeneratedInjector,
    GameDetailsActivity_GeneratedInjector,
    PhoneMainActivity_GeneratedInjector,
    PhotoCarouselActivity_GeneratedInjector,
    TabletIntermediateLoadActivity_GeneratedInjector,
    ArticleDetailActivity_GeneratedInjector,
    ArticleDetailViewPagerActivity_GeneratedInjector,
    CnvActivity_GeneratedInjector,
    CnvArticleDetailsActivity_GeneratedInjector,
    PdfLoadingActivity_GeneratedInjector,
    DarkModeSettingsActivity_GeneratedInjector,
    LargeFileDownloadingPreferencesActivity_GeneratedInjector,
    LauncherActivity_GeneratedInjector,
    MarketingPositionPayWallEditionActivity_GeneratedInjector,
    MarketingPositionPayWallLiveActivity_GeneratedInjector,
    SettingsActivity_GeneratedInjector,
    FeedbackActivity_GeneratedInjector,
    OnboardingActivity_GeneratedInjector,
    OnboardingLoginInformationActivity_GeneratedInjector,
    OnboardingPushSettingsActivity_GeneratedInjector,
    MenuPrivacyWallActivity_GeneratedInjector,
    OnboardingPrivacyWallActivity_GeneratedInjector,
    EditionMenuPushSettingsActivity_GeneratedInjector,
    PushSettingsActivity_GeneratedInjector,
    EditionArchiveActivity_GeneratedInjector,
    EditionServiceMenuActivity_GeneratedInjector,
    EditionViewerActivity_GeneratedInjector {
  // Extends Hilt's ActivityComponentBuilder so the activity component manager can build this
  // component through the library type without knowing this concrete class.
  @Subcomponent.Builder
  interface Builder extends ActivityComponentBuilder {
  }
}
