/*
 * Produces an OkHttpClient through NetworkModule.provideOkHttpClientWithBearerAndBasicFallback. It
 * takes the same six dependencies, in the same order, as the None and BearerOnly client factories,
 * so any difference between the three clients comes from the module method alone. The factory
 * stores only provider handles, and every get() resolves them afresh before delegating to the
 * static method.
 */
package nl.pellatix.edition.injection;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.common.AppFeature;
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase;
import nl.pellatix.edition.util.httpnetwork.BasicAuthHelper;
import nl.pellatix.network.retrofit.interceptor.AdvertisementIdAdderInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientWithBearerAndBasicFallbackFactory implements Factory<OkHttpClient> {
  private final Provider<AppFeature> appFeatureProvider;

  /**
   * The use case object itself is passed along; no token is read in this class.
   */
  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  private final Provider<Interceptor> okhttpLoggingInterceptorProvider;

  private final Provider<AdvertisementIdAdderInterceptor> advertisementIdInterceptorProvider;

  private final Provider<BasicAuthHelper> basicAuthHelperProvider;

  private final Provider<ChuckerInterceptor> chuckerProvider;

  public NetworkModule_ProvideOkHttpClientWithBearerAndBasicFallbackFactory(
      Provider<AppFeature> appFeatureProvider,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider,
      Provider<Interceptor> okhttpLoggingInterceptorProvider,
      Provider<AdvertisementIdAdderInterceptor> advertisementIdInterceptorProvider,
      Provider<BasicAuthHelper> basicAuthHelperProvider, Provider<ChuckerInterceptor> chuckerProvider) {
    this.appFeatureProvider = appFeatureProvider;
    this.getAccessTokenUseCaseProvider = getAccessTokenUseCaseProvider;
    this.okhttpLoggingInterceptorProvider = okhttpLoggingInterceptorProvider;
    this.advertisementIdInterceptorProvider = advertisementIdInterceptorProvider;
    this.basicAuthHelperProvider = basicAuthHelperProvider;
    this.chuckerProvider = chuckerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each provider is resolved once per get(). Whenever the underlying providers return new
    // objects, a fresh set of collaborators reaches the module method.
    return provideOkHttpClientWithBearerAndBasicFallback(appFeatureProvider.get(), getAccessTokenUseCaseProvider.get(), okhttpLoggingInterceptorProvider.get(), advertisementIdInterceptorProvider.get(), basicAuthHelperProvider.get(), chuckerProvider.get());
  }

  /**
   * Static form for callers with resolved values. A null client from the module method is rejected
   * with a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClientWithBearerAndBasicFallback(
      AppFeature appFeature, GetAccessTokenUseCase getAccessTokenUseCase,
      Interceptor okhttpLoggingInterceptor,
      AdvertisementIdAdderInterceptor advertisementIdInterceptor, BasicAuthHelper basicAuthHelper,
      ChuckerInterceptor chucker) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientWithBearerAndBasicFallback(appFeature, getAccessTokenUseCase, okhttpLoggingInterceptor, advertisementIdInterceptor, basicAuthHelper, chucker));
  }
}
