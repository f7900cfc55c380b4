package nl.pellatix.edition.application;

import android.app.Activity;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import java.util.Set;
import nl.pellatix.configuration.debug.DebugActivity;
import nl.pellatix.configuration.debug.DebugActivity_MembersInjector;
import nl.pellatix.configuration.debug.DebugViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.configuration.debug.storage.DebugStorageViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.article.presentation.ArticleActivity;
import nl.pellatix.edition.article.presentation.ArticleActivity_MembersInjector;
import nl.pellatix.edition.article.presentation.ArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.bookmark.BookmarksViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity;
import nl.pellatix.edition.di.NavigationRouterProvider;
import nl.pellatix.edition.edition.EditionViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity;
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity_MembersInjector;
import nl.pellatix.edition.push.ui.box.PushBoxViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.temptation.presentation.ui.PayWallPresenterViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.PhoneMainActivity;
import nl.pellatix.edition.ui.PhoneMainActivity_MembersInjector;
import nl.pellatix.edition.ui.PhotoCarouselActivity;
import nl.pellatix.edition.ui.PhotoCarouselActivity_MembersInjector;
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity;
import nl.pellatix.edition.ui.articledetail.ArticleDetailActivity;
import nl.pellatix.edition.ui.articledetail.ArticleDetailActivity_MembersInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerActivity;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerActivity_MembersInjector;
import nl.pellatix.edition.ui.cnv.CnvActivity;
import nl.pellatix.edition.ui.cnv.CnvArticleDetailsActivity;
import nl.pellatix.edition.ui.cnv.PdfLoadingActivity;
import nl.pellatix.edition.ui.components.image.AkamaiViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.darkmodesettings.DarkModeSettingsActivity;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesActivity;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.launcher.LauncherActivity;
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallEditionActivity;
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallLiveActivity;
import nl.pellatix.edition.ui.menu.SettingsActivity;
import nl.pellatix.edition.ui.menu.SettingsActivity_MembersInjector;
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity;
import nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.onboarding.OnboardingActivity;
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity;
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsActivity;
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallActivity;
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallActivity;
import nl.pellatix.edition.ui.pushsettings.EditionMenuPushSettingsActivity;
import nl.pellatix.edition.ui.pushsettings.PushSettingsActivity;
import nl.pellatix.edition.ui.sections.SectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.ui.tabletedition.EditionArchiveActivity;
import nl.pellatix.edition.ui.tabletedition.EditionServiceMenuActivity;
import nl.pellatix.edition.ui.tabletedition.EditionServiceMenuActivity_MembersInjector;
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity;
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity_MembersInjector;
import nl.pellatix.edition.viewmodel.ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.BottomTabBarViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.ErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.LiveContainerViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.PrivacyConsentViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.TabletIntermediateLoadViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.cnv.CnvArticleDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.cnv.CnvArticleViewPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.cnv.CnvViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.dossier.DossierViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.eom.EomViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.feed.FeedViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.launcher.LauncherViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized_HiltModules_KeyModule_ProvideFactory;
import nl.pellatix.feature.eom.archive.EomArchiveViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the activity-level component and its builder for the application's dependency graph. Every
 * activity component shares one SingletonCImpl and ActivityRetainedCImpl, so bindings taken from
 * those outlive any single activity, while objects built here are created per call.
 */
@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * One instance exists per activity. It hands out view-model and fragment builders and fills the
   * injectable fields of each supported activity type.
   */
  private static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * A self-reference kept as a field so builders for child components can be given this
     * component in the same way they are given the parent ones.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity parameter is accepted to match the builder's contract. Only the two parent
     * components are stored.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Builds a fresh NavigationRouterProvider on every call, so SettingsActivity and
     * EditionServiceMenuActivity each get their own instance. The router, email-address use case
     * and login use case are likewise fetched anew each time, and only the config comes from a
     * provider.
     */
    private NavigationRouterProvider navigationRouterProvider() {
      return new NavigationRouterProvider(singletonCImpl.routerImpl(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.getUserEmailAddressUseCase(), singletonCImpl.isLoggedInUseCase());
    }

    /**
     * A new ViewModelCBuilder is passed in each time. View models created through this factory
     * therefore get components built from the same singleton and retained parents, but never share
     * a view-model component with each other.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the keys of view models that the Hilt factory may construct. A view model whose key is
     * missing falls back to the default factory and will not receive its constructor dependencies.
     * When a Hilt view model is added or removed, its KeyModule entry must be added or removed
     * here too. ImmutableSet.of rejects null elements and collapses duplicate keys into one.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AkamaiViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BottomTabBarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CnvArticleDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CnvArticleViewPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CnvClassicEditionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CnvViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DarkModeSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DebugStorageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DebugViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DossierViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditionViewerBaseViewModelUninitialized_HiltModules_KeyModule_ProvideFactory.provide(), EmbedWebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EomArchiveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LargeFileDownloadingPreferencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LauncherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveContainerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveServiceMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingPositionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingLoginInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PayWallPresenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PdfLoadingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PrivacyConsentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PushBoxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TabletIntermediateLoadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebViewIntegrationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Child fragment components receive this activity component as well as both parents. Fragment
     * bindings can therefore reach activity-scoped objects such as navigationRouterProvider().
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This activity has no injected members, so the method does nothing. It still has to exist
     * because the component interface declares an inject method for every entry-point activity. If
     * an injected field is later added to such an activity, it will stay null until a matching
     * helper is called from here.
     */
    @Override
    public void injectLauncherActivity(LauncherActivity arg0) {
    }

    @Override
    public void injectDebugActivity(DebugActivity arg0) {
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

    /**
     * Members are set one by one on an already constructed activity. They are not available in the
     * activity's constructor, only after this call runs.
     */
    @CanIgnoreReturnValue
    private DebugActivity injectDebugActivity2(DebugActivity instance) {
      DebugActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private ArticleActivity injectArticleActivity2(ArticleActivity instance) {
      ArticleActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      // The brand and other values read through a provider's get() come from a held provider.
      // Values from plain methods such as routerImpl() are produced on each call.
      ArticleActivity_MembersInjector.injectBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      ArticleActivity_MembersInjector.injectPayWallRouter(instance, singletonCImpl.payWallRouterImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private GameDetailsActivity injectGameDetailsActivity2(GameDetailsActivity instance) {
      GameDetailsActivity_MembersInjector.injectDpgBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhoneMainActivity injectPhoneMainActivity2(PhoneMainActivity instance) {
      // The three fields are assigned in this order. A setter that reads another injected field
      // would only see the ones assigned before it.
      PhoneMainActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      PhoneMainActivity_MembersInjector.injectConfigProvider(instance, singletonCImpl.provideConfigProvider.get());
      PhoneMainActivity_MembersInjector.injectAnalyticsDispatcher(instance, singletonCImpl.provideAnalyticsDispatcherProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoCarouselActivity injectPhotoCarouselActivity2(PhotoCarouselActivity instance) {
      PhotoCarouselActivity_MembersInjector.injectTrackingManager(instance, singletonCImpl.trackingManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ArticleDetailActivity injectArticleDetailActivity2(ArticleDetailActivity instance) {
      ArticleDetailActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      ArticleDetailActivity_MembersInjector.injectBrand(instance, singletonCImpl.providesDpgBrandProvider.get());
      // The page-view-id generator is resolved through this activity component, while the matching
      // getter comes from the singleton component. Moving either binding to a different component
      // changes which instance the activity receives.
      ArticleDetailActivity_MembersInjector.injectGenerateAdvertisementPageViewIdUseCase(instance, generateAdvertisementPageViewIdUseCase());
      ArticleDetailActivity_MembersInjector.injectGetAdvertisementPageViewIdUseCase(instance, singletonCImpl.getAdvertisementPageViewIdUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private ArticleDetailViewPagerActivity injectArticleDetailViewPagerActivity2(ArticleDetailViewPagerActivity instance) {
      // The web content integration is requested from the singleton component on each injection.
      ArticleDetailViewPagerActivity_MembersInjector.injectWebContentIntegration(instance, singletonCImpl.webContentIntegration());
      ArticleDetailViewPagerActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // This activity and EditionServiceMenuActivity both depend on a newly built
      // NavigationRouterProvider. See navigationRouterProvider() for what is recreated on each
      // call.
      SettingsActivity_MembersInjector.injectNavigationRouterProvider(instance, navigationRouterProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditionServiceMenuActivity injectEditionServiceMenuActivity2(
        EditionServiceMenuActivity instance) {
      EditionServiceMenuActivity_MembersInjector.injectNavigationRouterProvider(instance, navigationRouterProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditionViewerActivity injectEditionViewerActivity2(EditionViewerActivity instance) {
      // The feature manager comes from a provider held by the singleton component, while the
      // router is produced per call.
      EditionViewerActivity_MembersInjector.injectFeatureManager(instance, singletonCImpl.provideFeatureManagerProvider.get());
      EditionViewerActivity_MembersInjector.injectRouter(instance, singletonCImpl.routerImpl());
      return instance;
    }
  }

  /**
   * Collects the Activity before the component is built. Each build() call creates a separate
   * ActivityCImpl that shares the same singleton and retained parents.
   */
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
      // A null activity fails immediately here with a NullPointerException, rather than surfacing
      // later inside build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called. A component can therefore
      // never be built without its activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
