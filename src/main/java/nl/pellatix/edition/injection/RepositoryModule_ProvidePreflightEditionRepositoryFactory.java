/*
 * Creates a PreflightEditionRepository from a DownloadRepository, a TabletEditionRepository and a
 * base HttpUrl. The DownloadRepository it requests is the type the download-repository factory in
 * this package builds from a DownloadFileApi. get() resolves the three providers in argument
 * order, and the static method forwards them to RepositoryModule, throwing a NullPointerException
 * if the module returns null.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.DownloadRepository;
import nl.pellatix.edition.repositories.TabletEditionRepository;
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePreflightEditionRepositoryFactory implements Factory<PreflightEditionRepository> {
  /**
   * Held as a provider, so the download repository's own dependencies are only resolved when this
   * factory's get() runs.
   */
  private final Provider<DownloadRepository> downloadRepositoryProvider;
  private final Provider<TabletEditionRepository> tabletEditionRepositoryProvider;
  private final Provider<HttpUrl> baseUrlProvider;

  public RepositoryModule_ProvidePreflightEditionRepositoryFactory(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<TabletEditionRepository> tabletEditionRepositoryProvider,
      Provider<HttpUrl> baseUrlProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.tabletEditionRepositoryProvider = tabletEditionRepositoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public PreflightEditionRepository get() {
    // If the download or tablet-edition provider throws, the later providers are not called and
    // the module method never runs.
    return providePreflightEditionRepository(downloadRepositoryProvider.get(), tabletEditionRepositoryProvider.get(), baseUrlProvider.get());
  }

  public static PreflightEditionRepository providePreflightEditionRepository(
      DownloadRepository downloadRepository,
      TabletEditionRepository tabletEditionRepository, HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePreflightEditionRepository(downloadRepository, tabletEditionRepository, baseUrl));
  }
}
