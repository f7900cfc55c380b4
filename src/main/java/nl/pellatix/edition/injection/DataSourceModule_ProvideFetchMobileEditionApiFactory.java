/*
 * Supplies a FetchMobileEditionApi that DataSourceModule builds from the injected
 * LegacyMoshiRetrofitBuilder alone. get() resolves the builder and delegates to the static method,
 * which calls the module and rejects a null result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.api.edition.FetchMobileEditionApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideFetchMobileEditionApiFactory implements Factory<FetchMobileEditionApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider;

  public DataSourceModule_ProvideFetchMobileEditionApiFactory(
      Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FetchMobileEditionApi get() {
    // The factory holds a Provider and resolves it only here, so the builder is not requested
    // until an api is asked for.
    return provideFetchMobileEditionApi(retrofitBuilderProvider.get());
  }

  public static FetchMobileEditionApi provideFetchMobileEditionApi(LegacyMoshiRetrofitBuilder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideFetchMobileEditionApi(retrofitBuilder));
  }
}
