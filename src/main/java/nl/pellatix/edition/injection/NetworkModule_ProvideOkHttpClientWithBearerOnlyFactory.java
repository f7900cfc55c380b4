/*
 * Supplies an OkHttpClient through NetworkModule.provideOkHttpClientWithBearerOnly. Its six
 * inputs, including the BasicAuthHelper, match the other two client factories exactly. Whether the
 * helper plays any part in this variant is left to the module method. get() resolves each provider
 * in parameter order on every call and hands the values to the static method.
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
public final class NetworkModule_ProvideOkHttpClientWithBearerOnlyFactory implements Factory<OkHttpClient> {
  private final Provider<AppFeature> appFeatureProvider;

  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  private final Provider<Interceptor> okhttpLoggingInterceptorProvider;

  private final Provider<AdvertisementIdAdderInterceptor> advertisementIdInterceptorProvider;

  private final Provider<BasicAuthHelper> basicAuthHelperProvider;

  private final Provider<ChuckerInterceptor> chuckerProvider;

  public NetworkModule_ProvideOkHttpClientWithBearerOnlyFactory(Provider<AppFeature> appFeatureProvider,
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
    // Nothing is stored between calls, so every get() reaches the module method again with newly
    // resolved arguments.
    return provideOkHttpClientWithBearerOnly(appFeatureProvider.get(), getAccessTokenUseCaseProvider.get(), okhttpLoggingInterceptorProvider.get(), advertisementIdInterceptorProvider.get(), basicAuthHelperProvider.get(), chuckerProvider.get());
  }

  /**
   * Static form taking the six values directly. A null client from the module method raises a
   * NullPointerException.
   */
  public static OkHttpClient provideOkHttpClientWithBearerOnly(AppFeature appFeature,
      GetAccessTokenUseCase getAccessTokenUseCase, Interceptor okhttpLoggingInterceptor,
      AdvertisementIdAdderInterceptor advertisementIdInterceptor, BasicAuthHelper basicAuthHelper,
      ChuckerInterceptor chucker) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientWithBearerOnly(appFeature, getAccessTokenUseCase, okhttpLoggingInterceptor, advertisementIdInterceptor, basicAuthHelper, chucker));
  }
}
