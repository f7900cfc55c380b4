package nl.pellatix.edition.application;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import nl.pellatix.domain.cnv.preferences.IsSwitchOnForLargeFilesDownloadUseCase;
import nl.pellatix.domain.sections.repository.SectionsRepository;
import nl.pellatix.domain.sections.usecase.GetListOfSections;
import nl.pellatix.edition.component.web.ui.tracking.WebViewScreenViewParser;
import nl.pellatix.edition.component.web.ui.tracking.WebViewTracker;
import nl.pellatix.edition.data.coachmark.EditionToggleCoachMarkRepository;
import nl.pellatix.edition.domain.usecase.DismissEditionToggleCoachMarkUseCase;
import nl.pellatix.edition.domain.usecase.DismissPushBannerUseCase;
import nl.pellatix.edition.domain.usecase.GetEditionToggleStateUseCase;
import nl.pellatix.edition.domain.usecase.ObserveEditionToggleCoachMarkStateUseCase;
import nl.pellatix.edition.domain.usecase.ShouldShowPushBannerUseCase;
import nl.pellatix.edition.domain.usecase.StoreStoredArticlesUseCase;
import nl.pellatix.edition.feed.domain.FeedUseCase;
import nl.pellatix.edition.feed.ui.tracking.FeedTrackingDelegateImpl;
import nl.pellatix.edition.push.usecase.GetPushSectionsUseCase;
import nl.pellatix.edition.push.usecase.HasPushNotificationsPermissionUseCase;
import nl.pellatix.edition.push.usecase.SetPushCategoryEnabledUseCase;
import nl.pellatix.edition.ui.sections.mapper.FeaturedSectionItemMapper;
import nl.pellatix.edition.web.embedded.content.domain.usecase.GetWebPageBookmarkStatusUseCase;

@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * View-model scope: builds the use cases, trackers and mappers that view models need,
   * pulling their dependencies from the singleton component.
   */
  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private Provider<SectionsRepository> bindSectionsRepositoryProvider;
    private final SingletonCImpl singletonCImpl;

    /**
     * Returns a fresh repository on every call, so the dismiss and observe use cases each hold
     * their own instance over the shared user-preferences data source.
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

    private GetEditionToggleStateUseCase getEditionToggleStateUseCase() {
      // Both dependencies come through singleton providers, so a new use case is made each call
      // but the repository and brand passed in are whatever those providers hand out.
      return new GetEditionToggleStateUseCase(singletonCImpl.editionToggleStateRepositoryImplProvider.get(), singletonCImpl.providesDpgBrandProvider.get());
    }

    private StoreStoredArticlesUseCase storeStoredArticlesUseCase() {
      return new StoreStoredArticlesUseCase(singletonCImpl.mobileEditionLocalRepositoryImplProvider.get());
    }

    private DismissPushBannerUseCase dismissPushBannerUseCase() {
      // Dismiss and should-show both read the same push toggle provider, so a banner dismissed
      // through one is seen through the other only if that provider yields a shared instance.
      return new DismissPushBannerUseCase(singletonCImpl.provideEomFeedPushToggleRepositoryProvider.get());
    }

    private ShouldShowPushBannerUseCase shouldShowPushBannerUseCase() {
      return new ShouldShowPushBannerUseCase(singletonCImpl.provideEomFeedPushToggleRepositoryProvider.get());
    }

    private FeedUseCase feedUseCase() {
      return new FeedUseCase(singletonCImpl.feedRepositoryImpl());
    }

    private FeedTrackingDelegateImpl feedTrackingDelegateImpl() {
      // Tracking manager and page-view-id use case are taken from singleton factory methods on
      // each call.
      return new FeedTrackingDelegateImpl(singletonCImpl.trackingManager(), singletonCImpl.getAdvertisementPageViewIdUseCase());
    }

    private IsSwitchOnForLargeFilesDownloadUseCase isSwitchOnForLargeFilesDownloadUseCase() {
      return new IsSwitchOnForLargeFilesDownloadUseCase(singletonCImpl.largeFileDownloadConsentRepositoryImpl());
    }

    private GetPushSectionsUseCase getPushSectionsUseCase() {
      return new GetPushSectionsUseCase(singletonCImpl.providePushRepositoryProvider.get());
    }

    private SetPushCategoryEnabledUseCase setPushCategoryEnabledUseCase() {
      return new SetPushCategoryEnabledUseCase(singletonCImpl.providePushRepositoryProvider.get());
    }

    private HasPushNotificationsPermissionUseCase hasPushNotificationsPermissionUseCase() {
      return new HasPushNotificationsPermissionUseCase(singletonCImpl.pushPermissionsRepositoryImpl());
    }

    private GetListOfSections getListOfSections() {
      // Only factory that reads the component's own bindSectionsRepositoryProvider field instead
      // of a singleton provider, so it needs that field set before it is called.
      return new GetListOfSections(bindSectionsRepositoryProvider.get());
    }

    private FeaturedSectionItemMapper featuredSectionItemMapper() {
      // The context is the application context from the singleton's module, not an activity
      // context, so the mapper must not rely on themed or activity resources.
      return new FeaturedSectionItemMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesDpgBrandProvider.get());
    }

    private GetWebPageBookmarkStatusUseCase getWebPageBookmarkStatusUseCase() {
      // Argument order must match the use case constructor; the repository, bookmark, config and
      // auth arguments here are not interchangeable even where types could overlap.
      return new GetWebPageBookmarkStatusUseCase(singletonCImpl.embeddedContentPatternRepositoryImpl(), singletonCImpl.bookmarkRepositoryImplProvider.get(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.provideAuthenticationFlowHelperProvider.get(), singletonCImpl.appFeature());
    }

    private WebViewTracker webViewTracker() {
      // A new WebViewScreenViewParser is built for each tracker, so parser state is never shared
      // between trackers.
      return new WebViewTracker(singletonCImpl.provideAnalyticsDispatcherProvider.get(), singletonCImpl.screenViewTracker(), new WebViewScreenViewParser());
    }

  }
}
