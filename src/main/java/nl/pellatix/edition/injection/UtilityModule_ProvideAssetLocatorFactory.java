/*
 * Supplies an AssetLocator built from a DownloadRepository and a DownloadArticleRepository. get()
 * resolves both providers, download repository first, and the static provideAssetLocator passes
 * them to UtilityModule.INSTANCE and rejects a null result. Neither repository is touched until
 * get() runs, and every call repeats both the resolution and the module call.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.repositories.DownloadArticleRepository;
import nl.pellatix.edition.repositories.DownloadRepository;
import nl.pellatix.edition.repositories.article.AssetLocator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideAssetLocatorFactory implements Factory<AssetLocator> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<DownloadArticleRepository> downloadArticleRepositoryProvider;

  /**
   * Only stores the providers; no repository is created here.
   */
  public UtilityModule_ProvideAssetLocatorFactory(Provider<DownloadRepository> downloadRepositoryProvider, Provider<DownloadArticleRepository> downloadArticleRepositoryProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadArticleRepositoryProvider = downloadArticleRepositoryProvider;
  }

  @Override
  public AssetLocator get() {
    return provideAssetLocator(downloadRepositoryProvider.get(), downloadArticleRepositoryProvider.get());
  }

    /**
     * Can be called directly with existing repositories; throws NullPointerException if the module
     * returns null.
     */
    public static AssetLocator provideAssetLocator(DownloadRepository downloadRepository, DownloadArticleRepository downloadArticleRepository) {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideAssetLocator(downloadRepository, downloadArticleRepository));
    }
}
