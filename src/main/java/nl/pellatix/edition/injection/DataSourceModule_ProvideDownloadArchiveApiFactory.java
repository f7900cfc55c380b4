/*
 * Supplies the DownloadArchiveApi from a LegacyMoshiRetrofitBuilder and an HttpUrl. get() resolves
 * the builder and the URL on each call and passes them to the module's INSTANCE. The archive,
 * dossier and push API factories share this two-input shape, while the article and file download
 * factories take only the builder.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.network.api.edition.DownloadArchiveApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideDownloadArchiveApiFactory implements Factory<DownloadArchiveApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  public DataSourceModule_ProvideDownloadArchiveApiFactory(Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider, Provider<HttpUrl> httpUrlProvider) {
    this.legacyMoshiRetrofitBuilderProvider = legacyMoshiRetrofitBuilderProvider;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public DownloadArchiveApi get() {
    // Both inputs are re-resolved on every call; this class keeps neither them nor the resulting
    // API between calls.
    return provideDownloadArchiveApi(legacyMoshiRetrofitBuilderProvider.get(), httpUrlProvider.get());
  }

  public static DownloadArchiveApi provideDownloadArchiveApi(
      LegacyMoshiRetrofitBuilder legacyMoshiRetrofitBuilder, HttpUrl httpUrl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // an archive API handed out here is never null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDownloadArchiveApi(legacyMoshiRetrofitBuilder, httpUrl));
  }
}
