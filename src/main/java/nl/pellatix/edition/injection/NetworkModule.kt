/*
 * Builds three OkHttp clients that differ only in their AuthType, told apart by the qualifiers for
 * bearer with basic fallback, bearer only and no auth. All three go through
 * createInstanceWithAuthType, which stacks the same interceptors in a fixed order on the base
 * builder. The logging interceptor, Chucker and BasicAuthHelper they need are provided here too.
 * Each client is a singleton, and all three share the singleton Chucker and BasicAuthHelper.
 */
package nl.pellatix.edition.injection

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase
import nl.pellatix.edition.util.newChuckerInstance
import nl.pellatix.edition.util.httpnetwork.AppVersionInterceptor
import nl.pellatix.edition.util.httpnetwork.BasicAuthHelper
import nl.pellatix.edition.util.httpnetwork.DupHeaderCheckingInterceptor
import nl.pellatix.edition.util.httpnetwork.OidcAuthenticationInterceptor
import nl.pellatix.network.AuthType
import nl.pellatix.network.httpnetwork.newBaseOkHttpBuilder
import nl.pellatix.network.retrofit.BearerOnlyType
import nl.pellatix.network.retrofit.BearerWithFallbackType
import nl.pellatix.network.retrofit.NoAuthType
import nl.pellatix.network.retrofit.interceptor.AdvertisementIdAdderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Qualifier that marks the logging Interceptor binding so it cannot clash with any other plain
     * Interceptor in the graph.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class LoggingInterceptor

    /**
     * The three client providers take identical parameters and differ only in the AuthType passed
     * and the qualifier on the result, and consumers pick a client by that qualifier.
     */
    @Provides
    @Singleton
    @BearerWithFallbackType
    fun provideOkHttpClientWithBearerAndBasicFallback(
        appFeature: AppFeature,
        getAccessTokenUseCase: GetAccessTokenUseCase,
        @LoggingInterceptor httpLoggingInterceptor: Interceptor,
        advertisementIdAdderInterceptor: AdvertisementIdAdderInterceptor,
        basicAuthHelper: BasicAuthHelper,
        chucker: ChuckerInterceptor
    ): OkHttpClient = createInstanceWithAuthType(
        AuthType.BearerWithBasicFallback,
        appFeature,
        getAccessTokenUseCase,
        httpLoggingInterceptor,
        advertisementIdAdderInterceptor,
        basicAuthHelper,
        chucker
    )

    @Provides
    @Singleton
    @BearerOnlyType
    fun provideOkHttpClientWithBearerOnly(
        appFeature: AppFeature,
        getAccessTokenUseCase: GetAccessTokenUseCase,
        @LoggingInterceptor httpLoggingInterceptor: Interceptor,
        advertisementIdAdderInterceptor: AdvertisementIdAdderInterceptor,
        basicAuthHelper: BasicAuthHelper,
        chucker: ChuckerInterceptor
    ): OkHttpClient = createInstanceWithAuthType(
        AuthType.BearerOnly,
        appFeature,
        getAccessTokenUseCase,
        httpLoggingInterceptor,
        advertisementIdAdderInterceptor,
        basicAuthHelper,
        chucker
    )

    /**
     * Even with AuthType.None the OidcAuthenticationInterceptor is installed with the token use
     * case and the basic auth helper, and what it does for None is decided inside that
     * interceptor.
     */
    @Provides
    @Singleton
    @NoAuthType
    fun provideOkHttpClientNone(
        appFeature: AppFeature,
        getAccessTokenUseCase: GetAccessTokenUseCase,
        @LoggingInterceptor httpLoggingInterceptor: Interceptor,
        advertisementIdAdderInterceptor: AdvertisementIdAdderInterceptor,
        basicAuthHelper: BasicAuthHelper,
        chucker: ChuckerInterceptor
    ): OkHttpClient = createInstanceWithAuthType(
        AuthType.None,
        appFeature,
        getAccessTokenUseCase,
        httpLoggingInterceptor,
        advertisementIdAdderInterceptor,
        basicAuthHelper,
        chucker
    )

    /**
     * Unscoped, so each of the three clients gets its own HttpLoggingInterceptor. No level is set
     * here, and OkHttp's default level is NONE.
     */
    @Provides
    @LoggingInterceptor
    fun provideOkHttpLoggingInterceptor(): Interceptor = HttpLoggingInterceptor()

    /**
     * Singleton, so all three clients share one Chucker instance made by newChuckerInstance.
     */
    @Provides
    @Singleton
    fun provideChucker(@ApplicationContext context: Context): ChuckerInterceptor {
        return newChuckerInstance(context)
    }

    @Provides
    @Singleton
    fun provideBasicAuthHelper(
        @ApplicationContext context: Context,
    ): BasicAuthHelper = BasicAuthHelper(context)

    private fun createInstanceWithAuthType(
        authType: AuthType,
        appFeature: AppFeature,
        getAccessTokenUseCase: GetAccessTokenUseCase,
        @LoggingInterceptor httpLoggingInterceptor: Interceptor,
        advertisementIdAdderInterceptor: AdvertisementIdAdderInterceptor,
        basicAuthHelper: BasicAuthHelper,
        chucker: ChuckerInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added. Auth is applied first,
        // then the ad id and app version, so DupHeaderCheckingInterceptor sees every header added
        // before it. Logging and Chucker come last and see the final request, while responses pass
        // back through the chain in reverse order. Reordering these calls changes what each
        // interceptor sees.
        return newBaseOkHttpBuilder()
            .addInterceptor(
                OidcAuthenticationInterceptor(
                    authType = authType,
                    basicAuthHelper = basicAuthHelper,
                    getAccessTokenUseCase = getAccessTokenUseCase
                )
            )
            .addInterceptor(advertisementIdAdderInterceptor)
            .addInterceptor(AppVersionInterceptor(appFeature))
            .addInterceptor(DupHeaderCheckingInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(chucker)
            .build()
    }

}
