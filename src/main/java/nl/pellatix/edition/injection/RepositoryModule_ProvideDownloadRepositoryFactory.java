/*
 * Creates a DownloadRepository from a DownloadFileApi. get() resolves the API on each call and
 * hands it to RepositoryModule through the static method, which fails fast on a null result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.DownloadRepository;
import nl.pellatix.network.api.download.DownloadFileApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDownloadRepositoryFactory implements Factory<DownloadRepository> {
  private final Provider<DownloadFileApi> downloadFileApiProvider;

  public RepositoryModule_ProvideDownloadRepositoryFactory(Provider<DownloadFileApi> downloadFileApiProvider) {
    this.downloadFileApiProvider = downloadFileApiProvider;
  }

  @Override
  public DownloadRepository get() {
    // Every call repeats both the provider lookup and the module call, because the factory stores
    // no built repository.
    return provideDownloadRepository(downloadFileApiProvider.get());
  }

  public static DownloadRepository provideDownloadRepository(DownloadFileApi downloadFileApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDownloadRepository(downloadFileApi));
  }
}
