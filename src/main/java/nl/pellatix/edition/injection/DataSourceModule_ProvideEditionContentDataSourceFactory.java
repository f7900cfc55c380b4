/*
 * Builds a DownloadEditionApi by handing a LegacyMoshiRetrofitBuilder and a base HttpUrl to
 * DataSourceModule's provideEditionContentDataSource. get() resolves both providers and forwards
 * them to the static method, which makes the module call and does the null check. The factory
 * stores nothing between calls, so each get() returns whatever the module method produces on that
 * call.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.api.edition.DownloadEditionApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideEditionContentDataSourceFactory implements Factory<DownloadEditionApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public DataSourceModule_ProvideEditionContentDataSourceFactory(
      Provider<LegacyMoshiRetrofitBuilder> retrofitBuilderProvider, Provider<HttpUrl> baseUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public DownloadEditionApi get() {
    return provideEditionContentDataSource(retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  /**
   * Can be called directly with already-resolved arguments. If the module method returns null,
   * checkNotNullFromProvides throws a NullPointerException rather than passing null to the
   * injection site.
   */
  public static DownloadEditionApi provideEditionContentDataSource(LegacyMoshiRetrofitBuilder retrofitBuilder,
      HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideEditionContentDataSource(retrofitBuilder, baseUrl));
  }
}
