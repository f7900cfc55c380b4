/*
 * Turns a DownloadEditionApi into a TabletEditionRepository. The API is pulled from its provider
 * in get(), passed to the static provideTabletEditionRepository and then to
 * RepositoryModule.INSTANCE. The result is null-checked.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.repositories.TabletEditionRepository;
import nl.pellatix.network.api.edition.DownloadEditionApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTabletEditionRepositoryFactory implements Factory<TabletEditionRepository> {
  private final Provider<DownloadEditionApi> downloadEditionApiProvider;

  public RepositoryModule_ProvideTabletEditionRepositoryFactory(Provider<DownloadEditionApi> downloadEditionApiProvider) {
    this.downloadEditionApiProvider = downloadEditionApiProvider;
  }

  @Override
  public TabletEditionRepository get() {
    // Every call fetches the API again and asks the module for a repository. This class holds no
    // repository of its own.
    return provideTabletEditionRepository(downloadEditionApiProvider.get());
  }

  public static TabletEditionRepository provideTabletEditionRepository(
      DownloadEditionApi downloadEditionApi) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTabletEditionRepository(downloadEditionApi));
  }
}
