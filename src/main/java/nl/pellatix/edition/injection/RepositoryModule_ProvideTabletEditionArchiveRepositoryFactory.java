/*
 * Supplies a TabletEditionArchiveRepository built from a Moshi instance, a files directory and a
 * download archive API. get() fetches the three values from their providers and passes them, in
 * that order, to the static method. The static method calls RepositoryModule.INSTANCE and refuses
 * a null result.
 */
package nl.pellatix.edition.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;
import javax.inject.Provider;

import nl.pellatix.edition.repositories.TabletEditionArchiveRepository;
import nl.pellatix.network.api.edition.DownloadArchiveApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTabletEditionArchiveRepositoryFactory implements Factory<TabletEditionArchiveRepository> {
  private final Provider<Moshi> moshiProvider;

  /**
   * Holds a plain File provider. Which directory it yields depends entirely on how the graph binds
   * File for this slot.
   */
  private final Provider<File> filesDirProvider;

  private final Provider<DownloadArchiveApi> downloadArchiveApiProvider;

  public RepositoryModule_ProvideTabletEditionArchiveRepositoryFactory(Provider<Moshi> moshiProvider, Provider<File> filesDirProvider, Provider<DownloadArchiveApi> downloadArchiveApiProvider) {
    this.moshiProvider = moshiProvider;
    this.filesDirProvider = filesDirProvider;
    this.downloadArchiveApiProvider = downloadArchiveApiProvider;
  }

  @Override
  public TabletEditionArchiveRepository get() {
    // Resolves moshi, then filesDir, then the API on every call. No result is kept between calls.
    return provideTabletEditionArchiveRepository(moshiProvider.get(), filesDirProvider.get(), downloadArchiveApiProvider.get());
  }

  public static TabletEditionArchiveRepository provideTabletEditionArchiveRepository(Moshi moshi,
      File filesDir, DownloadArchiveApi downloadArchiveApi) {
    // A null repository from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTabletEditionArchiveRepository(moshi, filesDir, downloadArchiveApi));
  }
}
