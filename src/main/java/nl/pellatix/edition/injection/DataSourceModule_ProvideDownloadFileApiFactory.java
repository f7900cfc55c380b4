/*
 * Supplies the DownloadFileApi from a LegacyMoshiRetrofitBuilder only, with no HttpUrl input. Each
 * get() resolves the builder anew and hands it to the module's INSTANCE, so this class keeps no
 * API instance between calls.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.network.api.download.DownloadFileApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideDownloadFileApiFactory implements Factory<DownloadFileApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider;

  public DataSourceModule_ProvideDownloadFileApiFactory(Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider) {
    this.legacyMoshiRetrofitBuilderProvider = legacyMoshiRetrofitBuilderProvider;
  }

  @Override
  public DownloadFileApi get() {
    // The builder is the sole dependency and is queried on every call.
    return provideDownloadFileApi(legacyMoshiRetrofitBuilderProvider.get());
  }

  public static DownloadFileApi provideDownloadFileApi(
      LegacyMoshiRetrofitBuilder legacyMoshiRetrofitBuilder) {
    // Throws a NullPointerException when the module method returns null, so injected file download
    // APIs are always non-null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDownloadFileApi(legacyMoshiRetrofitBuilder));
  }
}
