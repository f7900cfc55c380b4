/*
 * Supplies a FetchCnvApi by passing the resolved LegacyMoshiRetrofitBuilder to
 * DataSourceModule.provideFetchCnvApi. Unlike the edition-content factory, it injects no HttpUrl,
 * so the builder is the module method's only argument.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.api.cnv.FetchCnvApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideFetchCnvApiFactory implements Factory<FetchCnvApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider;

  public DataSourceModule_ProvideFetchCnvApiFactory(Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FetchCnvApi get() {
    return provideFetchCnvApi(retrofitBuilderProvider.get());
  }

  /**
   * Works without a factory instance when the builder is already at hand. A null result from the
   * module method fails here with a NullPointerException instead of reaching the consumer.
   */
  public static FetchCnvApi provideFetchCnvApi(LegacyMoshiRetrofitBuilder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideFetchCnvApi(retrofitBuilder));
  }
}
