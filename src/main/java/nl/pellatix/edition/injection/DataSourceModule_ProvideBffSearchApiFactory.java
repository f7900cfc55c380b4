/*
 * Supplies the BffSearchApi from a RetrofitBuilder and an HttpUrl. It is the only API factory here
 * that takes the plain RetrofitBuilder rather than the LegacyMoshiRetrofitBuilder. get() resolves
 * both on every call and hands them to the module's INSTANCE.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.search.remote.BffSearchApi;
import nl.pellatix.network.retrofit.RetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideBffSearchApiFactory implements Factory<BffSearchApi> {
  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  public DataSourceModule_ProvideBffSearchApiFactory(Provider<RetrofitBuilder> retrofitBuilderProvider, Provider<HttpUrl> httpUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public BffSearchApi get() {
    // The builder is resolved before the URL, matching the static method's parameter order;
    // neither value is cached.
    return provideBffSearchApi(retrofitBuilderProvider.get(), httpUrlProvider.get());
  }

  public static BffSearchApi provideBffSearchApi(RetrofitBuilder retrofitBuilder, HttpUrl httpUrl) {
    // Throws a NullPointerException if the module method returns null, so search code always
    // receives an API instance.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideBffSearchApi(retrofitBuilder, httpUrl));
  }
}
