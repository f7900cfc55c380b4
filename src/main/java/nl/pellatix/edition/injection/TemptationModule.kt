/*
 * Creates the Temptation SDK objects used for marketing positions. There are three qualified
 * wrapper singletons for the article, phone edition and tablet edition zones, a TemptationBuilders
 * that bundles them, and a TemptationInteractor that holds every zone and API key itself. Each
 * wrapper comes from createTemptationWrapperInstance, which reads a zone and an API key from
 * string resources and passes them, with a Temptation.getInstance result, to
 * BaseTemptationWrapper. The tablet-or-phone choice goes through appFeature.conditional(liveApp =
 * false, editionsApp = true) in both the builder and the interactor, so the two must stay in step.
 */
package nl.pellatix.edition.injection

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.R
import nl.pellatix.edition.repositories.marketingposition.temptation.BaseTemptationWrapper
import nl.pellatix.edition.repositories.marketingposition.temptation.TemptationBuilders
import nl.pellatix.edition.repositories.marketingposition.temptation.TemptationBuildersImpl
import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper
import nl.pellatix.edition.temptation.data.repository.TemptationInteractorImpl
import nl.pellatix.edition.temptation.di.ArticleTemptationWrapper
import nl.pellatix.edition.temptation.di.MobileEditionTemptationWrapper
import nl.pellatix.edition.temptation.di.TabletEditionTemptationWrapper
import nl.pellatix.edition.temptation.domain.repository.TemptationInteractor
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TemptationModule {

    /**
     * Singleton scope keeps one wrapper per qualifier for the app's lifetime, so
     * TemptationBuilders and any other injection of this qualifier share the same object.
     */
    @Provides
    @Singleton
    @ArticleTemptationWrapper
    fun provideArticleTemptationWrapper(@ApplicationContext context: Context): TemptationWrapper =
        createTemptationWrapperInstance(
            context = context,
            zoneResId = R.string.temptation_zone_feed_article,
            apiKeyResId = R.string.temptation_apikey_feed_article,
        )

    @Provides
    @Singleton
    @MobileEditionTemptationWrapper
    fun provideMobileEditionTemptationWrapper(@ApplicationContext context: Context): TemptationWrapper =
        createTemptationWrapperInstance(
            context = context,
            zoneResId = R.string.temptation_zone_eom_phone,
            apiKeyResId = R.string.temptation_apikey_eom_phone,
        )

    /**
     * Both edition wrappers are constructed whenever TemptationBuilders is provided, whatever the
     * isTabletConfig value is.
     */
    @Provides
    @Singleton
    @TabletEditionTemptationWrapper
    fun provideTabletTemptationWrapper(@ApplicationContext context: Context): TemptationWrapper =
        createTemptationWrapperInstance(
            context = context,
            zoneResId = R.string.temptation_zone_eom_tablet,
            apiKeyResId = R.string.temptation_apikey_eom_tablet,
        )

    /**
     * Unscoped, so each injection gets a new TemptationBuildersImpl, although the three wrappers
     * inside are the shared singletons.
     */
    @Provides
    fun provideTemptationBuilder(
        @ArticleTemptationWrapper articleWrapper: TemptationWrapper,
        @MobileEditionTemptationWrapper eomWrapper: TemptationWrapper,
        @TabletEditionTemptationWrapper tabletWrapper: TemptationWrapper,
        appFeature: AppFeature,
    ): TemptationBuilders =
        TemptationBuildersImpl(
            articleSingleton = articleWrapper,
            mobileEditionSingleton = eomWrapper,
            tabletEditionSingleton = tabletWrapper,
            isTabletConfig = appFeature.conditional(liveApp = false, editionsApp = true),
        )

    /**
     * Also unscoped: every injection rereads all the string resources and calls
     * Temptation.getInstance again.
     */
    @Provides
    fun provideTemptationInteractor(@ApplicationContext context: Context, appFeature: AppFeature): TemptationInteractor {
        val temptation = Temptation
            .getInstance(TemptationInitBundle(
                context.applicationContext as Application,
                context.getString(R.string.temptation_url_prod)
            ))

        // The edition key and zone are picked by the same conditional, and both must change
        // together. Otherwise the key would be paired with the other device's zone.
        val eomApiKey = if (appFeature.conditional(liveApp = false, editionsApp = true)) {
            context.getString(R.string.temptation_apikey_eom_tablet)
        } else {
            context.getString(R.string.temptation_apikey_eom_phone)
        }
        // The article, game and podcast keys and zones have no phone or tablet variant.
        val articleApiKey = context.getString(R.string.temptation_apikey_feed_article)
        val gameApiKey = context.getString(R.string.temptation_apikey_game)
        val podcastApiKey = context.getString(R.string.temptation_apikey_podcast)

        val eomZone = if (appFeature.conditional(liveApp = false, editionsApp = true)) {
            context.getString(R.string.temptation_zone_eom_tablet)
        } else {
            context.getString(R.string.temptation_zone_eom_phone)
        }
        val articleZone = context.getString(R.string.temptation_zone_feed_article)
        val gameZone = context.getString(R.string.temptation_zone_game)
        val podcastZone = context.getString(R.string.temptation_zone_podcast)

        return TemptationInteractorImpl(
            temptationSdk = temptation,
            editionApiKey = eomApiKey,
            articleApiKey = articleApiKey,
            gameApiKey = gameApiKey,
            podcastApiKey = podcastApiKey,
            editionZoneId = eomZone,
            articleZoneId = articleZone,
            gameZoneId = gameZone,
            podcastZoneId = podcastZone
        )
    }
}

/**
 * Private top-level function, so only this file can call it. None of the three providers override
 * temptationUrlResId, so every wrapper points at the production URL.
 */
private fun createTemptationWrapperInstance(
    context: Context,
    @StringRes zoneResId: Int,
    @StringRes apiKeyResId: Int,
    @StringRes temptationUrlResId: Int = R.string.temptation_url_prod,
): TemptationWrapper {
    // The cast throws ClassCastException if the application context is not an Application
    // instance.
    val application = context.applicationContext as Application

    val bundle = TemptationInitBundle(
        application = application,
        temptationHostUrl = application.getString(temptationUrlResId),
    )

    val temptation = Temptation.getInstance(bundle)
    val zone = application.getString(zoneResId)
    val apiKey = application.getString(apiKeyResId)

    return BaseTemptationWrapper(temptation, zone, apiKey)
}
