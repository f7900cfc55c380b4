/*
 * Builds a SectionsListApi from a LegacyMoshiRetrofitBuilder and a base HttpUrl by calling
 * provideSectionsListApi on RemoteDataSourceModule's Companion object. get() resolves the builder,
 * then the URL, and forwards both. The static method makes the companion call and turns a null
 * result into a NullPointerException.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.api.SectionsListApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteDataSourceModule_Companion_ProvideSectionsListApiFactory implements Factory<SectionsListApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public RemoteDataSourceModule_Companion_ProvideSectionsListApiFactory(
      Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider, Provider<HttpUrl> baseUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public SectionsListApi get() {
    return provideSectionsListApi(retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  /**
   * Public and static, so the builder and URL can be supplied directly without constructing the
   * factory.
   */
  public static SectionsListApi provideSectionsListApi(LegacyMoshiRetrofitBuilder retrofitBuilder,
      HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.Companion.provideSectionsListApi(retrofitBuilder, baseUrl));
  }
}
