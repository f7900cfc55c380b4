package nl.pellatix.edition.application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import nl.pellatix.common.DpgBrand;
import nl.pellatix.common.network.NetworkStateProvider;
import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.data.repository.LargeFileDownloadConsentRepositoryImpl;
import nl.pellatix.edition.cloud.messaging.notifications.push.PushNotificationChannelManager;
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper;
import nl.pellatix.edition.domain.push.PushNotificationDispatcherImpl;
import nl.pellatix.edition.domain.push.helper.NotificationBuilderImpl;
import nl.pellatix.edition.domain.push.helper.PushMessageIntentFactory;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl;
import nl.pellatix.edition.feed.data.FeedRepositoryImpl;
import nl.pellatix.edition.feed.data.remote.FeedApi;
import nl.pellatix.edition.injection.UrlModule_ProvideDossierUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideEditionContentUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideEomUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvideLiveFeedUrlFactory;
import nl.pellatix.edition.injection.UrlModule_ProvidePreflightUrlFactory;
import nl.pellatix.edition.injection.UtilityModule_ProvideConsentClientFactoryFactory;
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository;
import nl.pellatix.edition.temptation.domain.usecase.GetArticlePayWallStateUseCase;
import nl.pellatix.edition.temptation.domain.usecase.GetPayWallStateUseCase;
import nl.pellatix.edition.temptation.presentation.PayWallContentDelegateImpl;
import nl.pellatix.edition.viewmodel.ConsentClientFactory;
import nl.pellatix.edition.web.embedded.content.data.remote.EmbeddedContentPatternApi;
import nl.pellatix.edition.web.embedded.content.data.repository.EmbeddedContentPatternRepositoryImpl;
import nl.pellatix.local.PreferencesDataStore;
import nl.pellatix.local.preferences.datasource.UserPreferencesDataSourceImpl;

import okhttp3.HttpUrl;

@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * Each private factory method below builds a new instance on every call, while the Provider
   * fields hand out whatever their own binding yields, so types reached through a Provider can be
   * shared and the rest are rebuilt per request.
   */
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private Provider<ConfigProvider> provideConfigProvider;

    /**
     * The field name, suffix included, matches the module method that fills it, so renaming one
     * without the other breaks the wiring.
     */
    private Provider<EmbeddedContentPatternApi> provideEmbeddedContentPatternApi$domain_data_web_libelleReleaseProvider;

    private Provider<FeedApi> provideFeedApiProvider;

    private Provider<NetworkStateProvider> provideNetworkStateRepositoryProvider;

    private Provider<DpgBrand> providesDpgBrandProvider;

    private Provider<PayWallRepository> providesPayWallRepositoryProvider;

    private Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider;

    private Provider<ReadHistoryRepositoryImpl> readHistoryRepositoryImplProvider;

    /**
     * This module supplies the application context that every context-dependent method here uses.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Every URL method below reads the application context on each call and asks its UrlModule
     * factory again, so a URL is never cached in this class.
     */
    private HttpUrl eomUrlHttpUrl() {
      return UrlModule_ProvideEomUrlFactory.provideEomUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private HttpUrl dossierUrlHttpUrl() {
      return UrlModule_ProvideDossierUrlFactory.provideDossierUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private PreferencesDataStore preferencesDataStore() {
      return new PreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * This builds a new PreferencesDataStore for every data source created, so callers do not
     * share a store object through this path.
     */
    private UserPreferencesDataSourceImpl userPreferencesDataSourceImpl() {
      return new UserPreferencesDataSourceImpl(preferencesDataStore());
    }

    /**
     * The consent repository gets its own preferences chain each time: a new data source wrapping
     * a new store.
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
     * The three dependencies come from Provider fields, so these fields must be assigned before
     * this method first runs or get() fails with a NullPointerException.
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

    private EmbeddedContentPatternRepositoryImpl embeddedContentPatternRepositoryImpl() {
      return new EmbeddedContentPatternRepositoryImpl(provideEmbeddedContentPatternApi$domain_data_web_libelleReleaseProvider.get());
    }

    private PushNotificationChannelManager pushNotificationChannelManager() {
      return new PushNotificationChannelManager(providesDpgBrandProvider.get(), notificationManagerCompat());
    }

    /**
     * The intent factory is rebuilt for every notification builder, while the tracker helper and
     * config come from shared Provider fields.
     */
    private PushMessageIntentFactory pushMessageIntentFactory() {
      return new PushMessageIntentFactory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), pushNotificationTrackerHelperProvider.get(), appFeature(), provideConfigProvider.get());
    }

    private NotificationBuilderImpl notificationBuilderImpl() {
      return new NotificationBuilderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), pushMessageIntentFactory());
    }

    /**
     * The channel manager and the dispatcher each call notificationManagerCompat() separately;
     * unless that method returns a shared value, they hold two distinct instances.
     */
    private PushNotificationDispatcherImpl pushNotificationDispatcherImpl() {
      return new PushNotificationDispatcherImpl(pushNotificationChannelManager(), notificationManagerCompat(), pushNotificationTrackerHelperProvider.get(), notificationBuilderImpl());
    }

    /**
     * authRepositoryImpl() is called anew for each use case, so the article and general pay wall
     * states may each hold their own auth repository.
     */
    private GetArticlePayWallStateUseCase getArticlePayWallStateUseCase() {
      return new GetArticlePayWallStateUseCase(providesPayWallRepositoryProvider.get(), authRepositoryImpl());
    }

    private GetPayWallStateUseCase getPayWallStateUseCase() {
      return new GetPayWallStateUseCase(providesPayWallRepositoryProvider.get(), authRepositoryImpl());
    }

    /**
     * Both use cases are built fresh here, but they read the same
     * providesPayWallRepositoryProvider, so they only see one repository if that provider returns
     * a single instance.
     */
    private PayWallContentDelegateImpl payWallContentDelegateImpl() {
      return new PayWallContentDelegateImpl(getArticlePayWallStateUseCase(), getPayWallStateUseCase());
    }
  }
}
