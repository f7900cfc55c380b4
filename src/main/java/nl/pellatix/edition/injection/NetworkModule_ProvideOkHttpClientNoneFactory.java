/*
 * Builds an OkHttpClient through NetworkModule.provideOkHttpClientNone from six collaborators: app
 * feature settings, an access-token use case, two interceptors, a basic-auth helper and a Chucker
 * interceptor. The other two OkHttpClient factories in this package take exactly the same inputs
 * in the same order. Only the module method they call differs, so how each client is assembled is
 * decided in NetworkModule. get() resolves every provider on each call and forwards the values to
 * the static method, which null-checks the result.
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
public final class NetworkModule_ProvideOkHttpClientNoneFactory implements Factory<OkHttpClient> {
  private final Provider<AppFeature> appFeatureProvider;

  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  /**
   * Typed only as the unqualified okhttp3 Interceptor, such as the one the logging-interceptor
   * factory in this package provides.
   */
  private final Provider<Interceptor> okhttpLoggingInterceptorProvider;

  private final Provider<AdvertisementIdAdderInterceptor> advertisementIdInterceptorProvider;

  private final Provider<BasicAuthHelper> basicAuthHelperProvider;

  private final Provider<ChuckerInterceptor> chuckerProvider;

  public NetworkModule_ProvideOkHttpClientNoneFactory(Provider<AppFeature> appFeatureProvider,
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
    // All six providers are called left to right. An exception from any of them stops the call
    // before the later providers run and before the module method is reached.
    return provideOkHttpClientNone(appFeatureProvider.get(), getAccessTokenUseCaseProvider.get(), okhttpLoggingInterceptorProvider.get(), advertisementIdInterceptorProvider.get(), basicAuthHelperProvider.get(), chuckerProvider.get());
  }

  /**
   * Callers holding resolved values can build the client directly. A null return from
   * provideOkHttpClientNone throws a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClientNone(AppFeature appFeature,
      GetAccessTokenUseCase getAccessTokenUseCase, Interceptor okhttpLoggingInterceptor,
      AdvertisementIdAdderInterceptor advertisementIdInterceptor, BasicAuthHelper basicAuthHelper,
      ChuckerInterceptor chucker) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientNone(appFeature, getAccessTokenUseCase, okhttpLoggingInterceptor, advertisementIdInterceptor, basicAuthHelper, chucker));
  }
}
