/*
 * Supplies the DownloadArticleApi from a LegacyMoshiRetrofitBuilder alone, with no HttpUrl input,
 * unlike the archive and dossier factories. get() resolves the builder on each call and delegates
 * to the module's INSTANCE, caching nothing here.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.network.api.article.DownloadArticleApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideDownloadArticleApiFactory implements Factory<DownloadArticleApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider;

  public DataSourceModule_ProvideDownloadArticleApiFactory(Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider) {
    this.legacyMoshiRetrofitBuilderProvider = legacyMoshiRetrofitBuilderProvider;
  }

  @Override
  public DownloadArticleApi get() {
    // Only the builder is passed; any base address is left to the module method or to the builder
    // itself.
    return provideDownloadArticleApi(legacyMoshiRetrofitBuilderProvider.get());
  }

  public static DownloadArticleApi provideDownloadArticleApi(
      LegacyMoshiRetrofitBuilder legacyMoshiRetrofitBuilder) {
    // A null article API from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDownloadArticleApi(legacyMoshiRetrofitBuilder));
  }
}
