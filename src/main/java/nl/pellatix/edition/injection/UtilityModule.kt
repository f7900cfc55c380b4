/*
 * Supplies the app's shared utility objects to Hilt's application-wide component, from date
 * formatting and coroutine context to ad, onboarding and connectivity helpers. Providers marked
 * @Singleton build one instance for the whole app; unscoped ones build a new object at each
 * injection. The Locale binding feeds into the FeatureManager provider, so changing it changes
 * that manager's locale too.
 */
package nl.pellatix.edition.injection

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.app.NotificationManagerCompat
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import nl.pellatix.common.AppFeature
import nl.pellatix.common.dateformatter.ArticleDateFormatter
import nl.pellatix.common.dateformatter.ArticleDateFormatterSimpleDate
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCacheImpl
import nl.pellatix.edition.repositories.ConnectivityManagerWrapper
import nl.pellatix.edition.repositories.DownloadArticleRepository
import nl.pellatix.edition.repositories.DownloadRepository
import nl.pellatix.edition.repositories.article.AssetLocator
import nl.pellatix.edition.repositories.article.AssetLocatorImpl
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManager
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManagerImpl
import nl.pellatix.edition.viewmodel.ConsentClientFactory
import nl.pellatix.edition.viewmodel.PrivacyConsentViewModel
import nl.pellatix.edition.viewmodel.onboarding.OnboardingFlowConfigLogic
import nl.pellatix.edition.viewmodel.onboarding.OnboardingFlowConfigLogicImpl
import nl.pellatix.edition.viewmodel.tabletedition.DownloadStrategyFactory
import nl.pellatix.edition.viewmodel.tabletedition.DownloadStrategyFactoryImpl
import nl.pellatix.notifications.PageRenderingParser
import nl.pellatix.ui.AppFeatureProvider

@Module
@InstallIn(SingletonComponent::class)
object UtilityModule {

    /**
     * Unscoped, so each injection point gets its own ArticleDateFormatterSimpleDate.
     */
    @Provides
    fun provideArticleDateFormatter(): ArticleDateFormatter {
        return ArticleDateFormatterSimpleDate()
    }

    @Provides
    fun provideConsentClientFactory(
        consentConfigurationRepository: ConsentConfigurationRepository
    ): ConsentClientFactory {
        return PrivacyConsentViewModel.ViewModelConsentClientFactory(consentConfigurationRepository)
    }

    /**
     * Every unqualified CoroutineContext injection resolves to the main dispatcher, so work
     * launched with it runs on the UI thread unless it switches dispatcher.
     */
    @Provides
    fun provideCoroutineContext(): CoroutineContext {
        return Dispatchers.Main
    }

    /**
     * One Moshi instance from PageRenderingParser is shared app-wide because of the singleton
     * scope.
     */
    @Provides
    @Singleton
    fun provideMoshiParser(): Moshi {
        return PageRenderingParser.moshiParserInstance()
    }

    /**
     * Every unqualified Locale injection, including the FeatureManager below, gets Dutch no matter
     * what the device locale is.
     */
    @Provides
    fun provideDefaultLocale(): Locale = Locale("nl")

    /**
     * Built once, with the application context and the Dutch locale from provideDefaultLocale.
     */
    @Provides
    @Singleton
    fun provideFeatureManager(
        @ApplicationContext context: Context,
        defaultLocale: Locale
    ): FeatureManager =
        FeatureManagerImpl(context, defaultLocale)

    /**
     * Binds the AdvertisementConfigurationCacheImpl object itself, so the same cache is handed out
     * everywhere.
     */
    @Provides
    @Singleton
    fun provideAdvertisementConfigCache() : AdvertisementConfigurationCache = AdvertisementConfigurationCacheImpl

    /**
     * createFirstStep runs once, when the singleton is first built, and that first step is then
     * reused for the app's lifetime.
     */
    @Provides
    @Singleton
    fun provideOnboardingFlowConfigLogic(
        @ApplicationContext context: Context,
    ): OnboardingFlowConfigLogic = OnboardingFlowConfigLogicImpl(OnboardingFlowConfigLogic.createFirstStep(context))

    @Reusable
    @Provides
    fun provideConnectivityManagerWrapper(@ApplicationContext context: Context): ConnectivityManagerWrapper =
        ConnectivityManagerWrapper.ConnectivityManagerWrapperImpl(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /**
     * Joins the download and article-download repositories into one locator, rebuilt at each
     * injection.
     */
    @Provides
    fun provideAssetLocator(
        downloadRepository: DownloadRepository,
        downloadArticleRepository: DownloadArticleRepository
    ): AssetLocator =
        AssetLocatorImpl(downloadRepository, downloadArticleRepository)

    @Provides
    fun provideDownloadStrategyFactory(): DownloadStrategyFactory {
        return DownloadStrategyFactoryImpl()
    }

    /**
     * Reads appFeature from the provider at each injection instead of holding a copy.
     */
    @Provides
    fun provideAppFeature(
        appFeatureProvider: AppFeatureProvider,
    ): AppFeature = appFeatureProvider.appFeature

    @Provides
    fun provideNotificationManager(
        @ApplicationContext context: Context
    ): NotificationManagerCompat = NotificationManagerCompat.from(context)
}
