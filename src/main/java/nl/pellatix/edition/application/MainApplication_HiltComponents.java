/*
 * Declares the tree of Hilt components for the app; each nested type is one Dagger component or
 * subcomponent with its scope annotation. SingletonC is the root, and ActivityRetainedC and
 * ServiceC come from it. ActivityC comes from ActivityRetainedC, FragmentC and ViewC come from
 * ActivityC, and ViewWithFragmentC sits below FragmentC. Each parent hands out a child's builder
 * through an entry point it implements. Each child's Builder extends Hilt's library builder type,
 * so Hilt's managers can build it without naming these classes. Every _GeneratedInjector interface
 * a component implements adds an inject method for that Android class, which then sees that
 * component's bindings and those of all its parents.
 */
package nl.pellatix.edition.application;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import javax.inject.Singleton;
import nl.pellatix.configuration.debug.DebugActivity_GeneratedInjector;
import nl.pellatix.edition.article.presentation.ArticleActivity_GeneratedInjector;
import nl.pellatix.edition.bookmark.ui.BookmarksFragment_GeneratedInjector;
import nl.pellatix.edition.cloud.messaging.service.CloudMessagingService_GeneratedInjector;
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity_GeneratedInjector;
import nl.pellatix.edition.component.web.ui.fragment.WebViewIntegrationFragment_GeneratedInjector;
import nl.pellatix.edition.edition.EditionFragment_GeneratedInjector;
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity_GeneratedInjector;
import nl.pellatix.edition.injection.HiltInjections;
import nl.pellatix.edition.ui.ErrorDialogFragment_GeneratedInjector;
import nl.pellatix.edition.ui.PhoneMainActivity_GeneratedInjector;
import nl.pellatix.edition.ui.PhotoCarouselActivity_GeneratedInjector;
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity_GeneratedInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailActivity_GeneratedInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailFragment_GeneratedInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerActivity_GeneratedInjector;
import nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerFragment_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.CnvActivity_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.CnvArticleDetailsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.CnvArticleDetailsFragment_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.CnvRootFragment_GeneratedInjector;
import nl.pellatix.edition.ui.cnv.PdfLoadingActivity_GeneratedInjector;
import nl.pellatix.edition.ui.darkmodesettings.DarkModeSettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.dossier.DossierFragment_GeneratedInjector;
import nl.pellatix.edition.ui.editionarchive.ComposeEditionArchiveFragment_GeneratedInjector;
import nl.pellatix.edition.ui.eom.SlimEditionFragment_GeneratedInjector;
import nl.pellatix.edition.ui.feed.FeedFragment_GeneratedInjector;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesActivity_GeneratedInjector;
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesFragment_GeneratedInjector;
import nl.pellatix.edition.ui.launcher.LauncherActivity_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallEditionActivity_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallLiveActivity_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFullScreenFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionOverlayFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionPayWallFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionPopupFragment_GeneratedInjector;
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionToastFragment_GeneratedInjector;
import nl.pellatix.edition.ui.menu.SettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity_GeneratedInjector;
import nl.pellatix.edition.ui.onboarding.OnboardingActivity_GeneratedInjector;
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity_GeneratedInjector;
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsFragment_GeneratedInjector;
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallActivity_GeneratedInjector;
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallFragment_GeneratedInjector;
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallActivity_GeneratedInjector;
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallFragment_GeneratedInjector;
import nl.pellatix.edition.ui.pushsettings.EditionMenuPushSettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.pushsettings.PushSettingsActivity_GeneratedInjector;
import nl.pellatix.edition.ui.pushsettings.PushSettingsPreferenceFragment_GeneratedInjector;
import nl.pellatix.edition.ui.search.SearchFragment_GeneratedInjector;
import nl.pellatix.edition.ui.sections.SectionsFragment_GeneratedInjector;
import nl.pellatix.edition.ui.tabletedition.EditionArchiveActivity_GeneratedInjector;
import nl.pellatix.edition.ui.tabletedition.EditionServiceMenuActivity_GeneratedInjector;
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity_GeneratedInjector;
import nl.pellatix.readhistory.di.HiltWrapper_ReadHistoryEntryPoint;
import nl.pellatix.ui.di.AppFeatureProviderHolder;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;

/**
 * The Hilt components of the app and their builder modules, as nested types.
 */
public final class MainApplication_HiltComponents {
  /**
   * Private and empty: the class only groups the nested component types and is never instantiated.
   */
  private MainApplication_HiltComponents() {
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements
      // ki:headers
    ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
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

  @dagger.Module
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements
        // ki:headers
      ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    /**
     * Built through Hilt's ActivityRetainedComponentBuilder type, which the singleton component
     * hands out.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Same role as the activity module, for ActivityRetainedC.
   */
  @dagger.Module
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements
        // ki:headers
      FragmentComponent,
          DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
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

  /**
   * Same role as the activity module, for FragmentC.
   */
  @dagger.Module
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
  }

  /**
   * Component for one service instance, built straight from SingletonC, so only singleton bindings
   * are visible here. CloudMessagingService is the only service with an injector.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements
        // ki:headers
      ServiceComponent,
        GeneratedComponent,
        // ki:members
      CloudMessagingService_GeneratedInjector {
    /**
     * Built through Hilt's ServiceComponentBuilder type, which SingletonC hands out.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Same role as the activity module, for ServiceC.
   */
  @dagger.Module
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements
      // ki:headers
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent,
      // ki:members
    MainApplication_GeneratedInjector,
      HiltInjections,
      HiltWrapper_ReadHistoryEntryPoint,
      AppFeatureProviderHolder {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builds the component for a view attached to an activity.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Same role as the activity module, for ViewC.
   */
  @dagger.Module
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements
        // ki:headers
      ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
    /**
     * Built through Hilt's ViewModelComponentBuilder type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Same role as the activity module, for ViewModelC.
   */
  @dagger.Module
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builds the component for a view inside a fragment, which FragmentC hands out.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Same role as the activity module, for ViewWithFragmentC.
   */
  @dagger.Module
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
  }
}
