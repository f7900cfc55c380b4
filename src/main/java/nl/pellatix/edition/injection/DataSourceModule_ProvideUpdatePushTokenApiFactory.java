/*
 * Yields an UpdatePushTokenApi by combining a LegacyMoshiRetrofitBuilder and a base HttpUrl in
 * DataSourceModule.provideUpdatePushTokenApi. Both dependencies are resolved on each get(). The
 * factory keeps no instance, so any reuse depends on the providers it was given.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.api.push.UpdatePushTokenApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideUpdatePushTokenApiFactory implements Factory<UpdatePushTokenApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public DataSourceModule_ProvideUpdatePushTokenApiFactory(
      Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider, Provider<HttpUrl> baseUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UpdatePushTokenApi get() {
    return provideUpdatePushTokenApi(retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  /**
   * Static form for callers holding both values. A null returned by the module method is rejected
   * here with a NullPointerException.
   */
  public static UpdatePushTokenApi provideUpdatePushTokenApi(LegacyMoshiRetrofitBuilder retrofitBuilder,
      HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideUpdatePushTokenApi(retrofitBuilder, baseUrl));
  }
}
