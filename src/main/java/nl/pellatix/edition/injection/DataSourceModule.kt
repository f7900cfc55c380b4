/*
 * Registers the app's HTTP service interfaces and two local data sources in Hilt's
 * application-wide singleton graph. Each Retrofit-backed provider asks an injected builder for an
 * instance that uses bearer-with-basic-fallback authentication and a base URL. The reified
 * create() extension then generates the interface named by the provider's return type. Base URLs
 * come in as qualified HttpUrl bindings, so several interfaces share one endpoint. The last two
 * providers build local data sources: one from the default shared preferences, the other from a
 * raw resource chosen through AppFeature.
 */
package nl.pellatix.edition.injection

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import nl.pellatix.common.AppFeature
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.common.storage.SharedPreferencesModule
import nl.pellatix.edition.R
import nl.pellatix.edition.push.remote.BffPushNotificationApi
import nl.pellatix.edition.repositories.InAppReviewJulianDaysDataSource
import nl.pellatix.edition.repositories.InAppReviewJulianDaysDataSourceImpl
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuDataSource
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuLocalDataSource
import nl.pellatix.edition.search.remote.BffSearchApi
import nl.pellatix.network.AuthType
import nl.pellatix.network.api.DossierApi
import nl.pellatix.network.api.LiveArticleApi
import nl.pellatix.network.api.article.DownloadArticleApi
import nl.pellatix.network.api.cnv.FetchCnvApi
import nl.pellatix.network.api.download.DownloadFileApi
import nl.pellatix.network.api.edition.DownloadArchiveApi
import nl.pellatix.network.api.edition.DownloadEditionApi
import nl.pellatix.network.api.edition.FetchEomArchiveApi
import nl.pellatix.network.api.edition.FetchMobileEditionApi
import nl.pellatix.network.api.push.UpdatePushTokenApi
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder
import nl.pellatix.network.retrofit.RetrofitBuilder
import nl.pellatix.network.url.AppBaseUrl
import nl.pellatix.network.url.BffBaseUrl
import nl.pellatix.network.url.DossierUrl
import nl.pellatix.network.url.EditionContentUrl

import okhttp3.HttpUrl

import retrofit2.create

/**
 * Hilt looks up each binding by its return type plus any qualifier, never by function name. A
 * second provider for the same type and qualifier would therefore fail as a duplicate binding.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {
    @Provides
    @Singleton
    fun provideDownloadArticleApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
    ): DownloadArticleApi {
        // The article, file, CNV, mobile edition and live article interfaces all pass NO_URL
        // instead of a qualified base URL, so all five follow whatever that constant means to the
        // builder.
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = LegacyMoshiRetrofitBuilder.NO_URL,
        ).create()
    }

    @Provides
    @Singleton
    fun provideDownloadFileApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
    ): DownloadFileApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = LegacyMoshiRetrofitBuilder.NO_URL,
        ).create()
    }

    @Provides
    @Singleton
    fun provideFetchCnvApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
    ): FetchCnvApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = LegacyMoshiRetrofitBuilder.NO_URL,
        ).create()
    }

    @Provides
    @Singleton
    fun provideFetchMobileEditionApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
    ): FetchMobileEditionApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = LegacyMoshiRetrofitBuilder.NO_URL,
        ).create()
    }

    @Provides
    @Singleton
    fun provideLiveArticleApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
    ): LiveArticleApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = LegacyMoshiRetrofitBuilder.NO_URL,
        ).create()
    }

    /**
     * The function name mentions push categories, but the binding is BffPushNotificationApi. It
     * takes the same BffBaseUrl qualifier as the search API further down.
     */
    @Provides
    @Singleton
    fun provideBFFPushCategoriesApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
            @BffBaseUrl bffBaseUrl: HttpUrl,
    ): BffPushNotificationApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = bffBaseUrl,
        ).create()
    }

    @Provides
    @Singleton
    fun provideDossierApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
            @DossierUrl dossierUrl: HttpUrl,
    ): DossierApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = dossierUrl,
        ).create()
    }

    /**
     * DownloadArchiveApi and DownloadEditionApi both resolve against EditionContentUrl, so
     * changing that binding moves both.
     */
    @Provides
    @Singleton
    fun provideDownloadArchiveApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
            @EditionContentUrl editionContentUrl: HttpUrl,
    ): DownloadArchiveApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = editionContentUrl,
        ).create()
    }

    /**
     * The name says data source, but this binds DownloadEditionApi; the return type is what
     * consumers inject.
     */
    @Provides
    @Singleton
    fun provideEditionContentDataSource(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
            @EditionContentUrl editionContentUrl: HttpUrl,
    ): DownloadEditionApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = editionContentUrl,
        ).create()
    }

    /**
     * FetchEomArchiveApi and UpdatePushTokenApi share AppBaseUrl, the same way the two
     * edition-content interfaces share theirs.
     */
    @Provides
    @Singleton
    fun provideFetchEomArchiveDataSource(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
            @AppBaseUrl appBaseUrl: HttpUrl,
    ): FetchEomArchiveApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = appBaseUrl,
        ).create()
    }

    @Provides
    @Singleton
    fun provideUpdatePushTokenApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
            @AppBaseUrl appBaseUrl: HttpUrl,
    ): UpdatePushTokenApi {
        return retrofitBuilder.build(
                authType = AuthType.BearerWithBasicFallback,
                baseUrl = appBaseUrl,
        ).create()
    }

    /**
     * This is the only provider built with RetrofitBuilder rather than LegacyMoshiRetrofitBuilder.
     * The arguments are named, so their reversed order has no effect.
     */
    @Provides
    @Singleton
    fun provideBffSearchApi(
            retrofitBuilder: RetrofitBuilder,
            @BffBaseUrl searchUrl: HttpUrl,
    ): BffSearchApi {
        return retrofitBuilder.build(
                baseUrl = searchUrl,
                authType = AuthType.BearerWithBasicFallback,
        ).create()
    }

    @Provides
    @Singleton
    fun provideInAppReviewJulianDaysDataSource(
            @SharedPreferencesModule.DefaultSharedPreferences sharedPreferences: SharedPreferences,
    ): InAppReviewJulianDaysDataSource {
        // The DefaultSharedPreferences qualifier is required; an unqualified SharedPreferences
        // parameter would ask Hilt for a different binding.
        return InAppReviewJulianDaysDataSourceImpl(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideServiceMenuDataSource(
            @ApplicationContext context: Context,
            appFeature: AppFeature,
    ): ServiceMenuDataSource {
        // The resource provider is built from the application context, so the data source does not
        // hold on to an Activity.
        return ServiceMenuLocalDataSource(
                resources = AndroidResourceProvider.getInstance(context),
                resourceId =
                appFeature.conditional(
                        liveApp = R.raw.servicemenu_phone,
                        editionsApp = R.raw.servicemenu_tablet,
                ),
        )
    }
}
