/*
 * Produces a FetchEomArchiveApi from a LegacyMoshiRetrofitBuilder and a base HttpUrl through
 * DataSourceModule.provideFetchEomArchiveDataSource. get() takes a value from each provider on
 * every call and passes both on. A provider that returns a new object per call therefore yields a
 * new pair each time.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.api.edition.FetchEomArchiveApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideFetchEomArchiveDataSourceFactory implements Factory<FetchEomArchiveApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public DataSourceModule_ProvideFetchEomArchiveDataSourceFactory(
      Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider, Provider<HttpUrl> baseUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public FetchEomArchiveApi get() {
    return provideFetchEomArchiveDataSource(retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  /**
   * Static entry point for callers that already hold both arguments. checkNotNullFromProvides
   * throws a NullPointerException if the module method returns null.
   */
  public static FetchEomArchiveApi provideFetchEomArchiveDataSource(LegacyMoshiRetrofitBuilder retrofitBuilder,
      HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideFetchEomArchiveDataSource(retrofitBuilder, baseUrl));
  }
}
