/*
 * Provides the LiveArticleApi by passing the resolved LegacyMoshiRetrofitBuilder to
 * DataSourceModule.provideLiveArticleApi and null-checking the result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.api.LiveArticleApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideLiveArticleApiFactory implements Factory<LiveArticleApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider;

  public DataSourceModule_ProvideLiveArticleApiFactory(Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LiveArticleApi get() {
    return provideLiveArticleApi(retrofitBuilderProvider.get());
  }

  /**
   * Usable without a factory instance when the builder is already at hand. The call goes to the
   * module's shared INSTANCE, so no module object is created per call.
   */
  public static LiveArticleApi provideLiveArticleApi(LegacyMoshiRetrofitBuilder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideLiveArticleApi(retrofitBuilder));
  }
}
