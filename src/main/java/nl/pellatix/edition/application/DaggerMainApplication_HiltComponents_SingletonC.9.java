package nl.pellatix.edition.application;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import java.util.Set;

import javax.inject.Provider;
import nl.pellatix.common.DpgBrand;
import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.data.section.mapper.SectionDefinitionDataModelToDomain;
import nl.pellatix.edition.advertisement.data.AdvertisementRepository;
import nl.pellatix.edition.advertisement.domain.usecase.InitializeAdvertisementConfigUseCase;
import nl.pellatix.edition.application.startup.OnUiStartProcessLifecycleObserver;
import nl.pellatix.edition.bookmark.data.BookmarkControllerImpl;
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper;
import nl.pellatix.edition.component.web.WebContentIntegration;
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase;
import nl.pellatix.edition.di.BuildConfigModule;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration;
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager;
import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl;
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository;
import nl.pellatix.edition.entertainment.AmaliaConfiguration;
import nl.pellatix.edition.feed.data.remote.FeedApi;
import nl.pellatix.edition.identity.di.IdentityDomainModule_Companion_ProvideGetUserIdBlockingUseCaseFactory;
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase;
import nl.pellatix.edition.legacy.services.pdf.PdfViewerRepository;
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter;
import nl.pellatix.edition.navigation.Router;
import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository;
import nl.pellatix.edition.repositories.InAppReviewJulianDaysDataSource;
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository;
import nl.pellatix.edition.repositories.cnv.CnvPageRepository;
import nl.pellatix.edition.repositories.push.OnboardingRepository;
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuDataSource;
import nl.pellatix.edition.search.remote.BffSearchApi;
import nl.pellatix.edition.search.repository.SearchRepository;
import nl.pellatix.edition.temptation.domain.TemptationAnalyticsDelegate;
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository;
import nl.pellatix.edition.viewmodel.onboarding.OnboardingFlowConfigLogic;
import nl.pellatix.edition.web.embedded.content.data.remote.EmbeddedContentPatternApi;
import nl.pellatix.network.api.SectionsListApi;
import nl.pellatix.network.di.NetworkModule;
import nl.pellatix.ui.AppFeatureProvider;
import nl.pellatix.ui.di.DpgBrandModule;

@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {

    private static final class SingletonCImpl extends MainApplication_HiltComponents$SingletonC {

        private Provider<AdvertisementRepository> bindAdvertisementRepositoryProvider;

        private Provider<BookmarkControllerImpl> bookmarkControllerImplProvider;

        private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;

        private Provider<DpgBrand> providesDpgBrandProvider;

        private Provider<PayWallRepository> providesPayWallRepositoryProvider;

        private Provider<CnvPageRepository> provideCnvPageRepositoryProvider;

        private Provider<ConfigProvider> provideConfigProvider;

        private Provider<ExternalContentResolveUseCase> provideExternalContentResolveUseCaseProvider;

        private Provider<FeedApi> provideFeedApiProvider;

        private Provider<FirebaseRemoteConfigRepository> provideFirebaseRemoteConfigRepositoryProvider;

        private Provider<GetDarkModePreferenceUseCase> provideGetDarkmodePreferenceUseCaseProvider;

        private Provider<InAppReviewJulianDaysDataSource> provideInAppReviewJulianDaysDataSourceProvider;

        private Provider<OnboardingRepository> provideOnboardingRepositoryProvider;

        private Provider<TemptationAnalyticsDelegate> provideMarketingPositionsAnalyticsDelegateProvider;

        private Provider<OnboardingFlowConfigLogic> provideOnboardingFlowConfigLogicProvider;

        private Provider<ServiceMenuDataSource> provideServiceMenuDataSourceProvider;

        private Provider<PdfViewerRepository> providePdfViewerRepositoryProvider;

        private Provider<PrivacyWallIntegration> providePrivacyWallIntegrationProvider;

        private Provider<BffSearchApi> provideBffSearchApiProvider;

        private Provider<SearchRepository> provideSearchRepositoryProvider;

        private Provider<SectionsListApi> provideSectionsListApiProvider;

        private Provider<TabletEditionContentRepository> provideTabletEditionContentRepositoryProvider;

        private Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider;

        private Provider<ReadHistoryRepositoryImpl> readHistoryRepositoryImplProvider;

        private Provider<SectionDefinitionDataModelToDomain> sectionDefinitionDataModelToDomainProvider;

        private Provider<EmbeddedContentPatternApi> provideEmbeddedContentPatternApi$domain_data_web_libelleReleaseProvider;

        private final ApplicationContextModule applicationContextModule;

        /**
         * The component passes itself to every SwitchingProvider and child builder, so child
         * components resolve singleton bindings through this one instance instead of creating
         * their own copies.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * The module parameters are not read in this step; the providers set here are keyed only
         * by their ids.
         */
        private void initialize2(final ApplicationContextModule applicationContextModuleParam,
                final BuildConfigModule buildConfigModuleParam,
                final DpgBrandModule dpgBrandModuleParam, final NetworkModule networkModuleParam) {


            // Each binding is wrapped in DoubleCheck.provider, so the first get() builds the
            // instance once and later calls, from any thread, return that same object. Nothing is
            // built here; creation waits until first use.
            this.provideInAppReviewJulianDaysDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<InAppReviewJulianDaysDataSource>(singletonCImpl, 94));
            this.provideFeedApiProvider = DoubleCheck.provider(new SwitchingProvider<FeedApi>(singletonCImpl, 95));
            this.provideOnboardingFlowConfigLogicProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingFlowConfigLogic>(singletonCImpl, 96));
            this.provideServiceMenuDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ServiceMenuDataSource>(singletonCImpl, 97));
            this.provideMarketingPositionsAnalyticsDelegateProvider = DoubleCheck.provider(new SwitchingProvider<TemptationAnalyticsDelegate>(singletonCImpl, 98));
            this.providePdfViewerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PdfViewerRepository>(singletonCImpl, 99));
            // Ids need not follow assignment order (101 is set before 100). An id only chooses
            // which binding a SwitchingProvider builds, and the lookup happens at get() time. All
            // of these fields must still be assigned before any accessor of this component runs,
            // or get() will hit a null provider.
            this.provideBffSearchApiProvider = DoubleCheck.provider(new SwitchingProvider<BffSearchApi>(singletonCImpl, 101));
            this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 100));
            this.provideSectionsListApiProvider = DoubleCheck.provider(new SwitchingProvider<SectionsListApi>(singletonCImpl, 102));
            this.sectionDefinitionDataModelToDomainProvider = DoubleCheck.provider(new SwitchingProvider<SectionDefinitionDataModelToDomain>(singletonCImpl, 103));
            this.provideEmbeddedContentPatternApi$domain_data_web_libelleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<EmbeddedContentPatternApi>(singletonCImpl, 104));
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.<Boolean>of();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a fresh builder that is tied to this singleton component.
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a fresh builder that is tied to this singleton component.
            return new ServiceCBuilder(singletonCImpl);
        }

        @Override
        public InitializeAdvertisementConfigUseCase initializeAdvertisementConfigUseCase() {
            return new InitializeAdvertisementConfigUseCase(bindAdvertisementRepositoryProvider.get(), provideAnalyticsDispatcherProvider.get());
        }

        @Override
        public FirebaseRemoteConfigRepository firebaseRemoteConfigRepository() {
            return provideFirebaseRemoteConfigRepositoryProvider.get();
        }

        @Override
        public AnalyticsDispatcher analyticsDispatcher() {
            return provideAnalyticsDispatcherProvider.get();
        }

        /**
         * Each call returns a new TrackingManager, and each tracker argument is obtained from its
         * own factory method at that moment.
         */
        public TrackingManager trackingManager() {
            return new TrackingManager(pushTracker(), cnvTracker(), usabillaTracker(), screenViewTracker(), pdfTracker(), articleTracker(), feedTracker(), editionTracker());
        }

        @Override
        public PrivacyWallIntegration privacyWallIntegration() {
            return providePrivacyWallIntegrationProvider.get();
        }

        @Override
        public CnvPageRepository cnvPageRepository() {
            return provideCnvPageRepositoryProvider.get();
        }

        @Override
        public OnUiStartProcessLifecycleObserver onUiStartProcessLifecycleObserver() {
            return new OnUiStartProcessLifecycleObserver(updatePushNotificationPermissionsUseCase(), syncPushCategoriesUseCase(), provideOnboardingRepositoryProvider.get(), bookmarkControllerImplProvider.get());
        }

        @Override
        public PushNotificationTrackerHelper pushNotificationTrackerHelper() {
            return pushNotificationTrackerHelperProvider.get();
        }

        @Override
        public TabletEditionContentRepository tabletEditionContentRepository() {
            return provideTabletEditionContentRepositoryProvider.get();
        }

        @Override
        public GetDarkModePreferenceUseCase getDarkModePreferenceUseCase() {
            return provideGetDarkmodePreferenceUseCaseProvider.get();
        }

        @Override
        public DeeplinkDestinationConverter deeplinkDestinationConverter() {
            return deeplinkDestinationConverterImpl();
        }

        @Override
        public Router router() {
            return routerImpl();
        }

        @Override
        public AmaliaConfiguration amaliaConfiguration() {
            return new AmaliaConfiguration(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providesPayWallRepositoryProvider.get(), providesDpgBrandProvider.get(), getUserIdBlockingUseCase(), payWallRouterImpl());
        }

        /**
         * This is not scoped, so each call asks the identity module factory again and builds a new
         * auth repository dependency chain.
         */
        public GetUserIdBlockingUseCase getUserIdBlockingUseCase() {
            return IdentityDomainModule_Companion_ProvideGetUserIdBlockingUseCaseFactory.provideGetUserIdBlockingUseCase(authRepositoryImpl());
        }

        /**
         * Each call builds a new integration, but the resolver and config provider are shared.
         */
        public WebContentIntegration webContentIntegration() {
            return new WebContentIntegration(provideExternalContentResolveUseCaseProvider.get(), provideConfigProvider.get());
        }

        @Override
        public ReadHistoryRepository getRepository() {
            return readHistoryRepositoryImplProvider.get();
        }

        @Override
        public AppFeatureProvider appFeatureProvider() {
            return new AppFeatureProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideConfigProvider.get());
        }

        @Override
        public void injectMainApplication(MainApplication mainApplication) {
        }

        /**
         * The provider holds only the owning component and an integer id, and both are final. The
         * id picks the binding to construct, so two providers with the same id build the same
         * type.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImplParam, int idParam) {
                this.singletonCImpl = singletonCImplParam;
                this.id = idParam;
            }
        }
    }
}
