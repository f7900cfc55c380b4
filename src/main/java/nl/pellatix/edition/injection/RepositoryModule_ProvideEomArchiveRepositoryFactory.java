/*
 * Supplies an EomArchiveRepository built on a FetchEomArchiveApi. get() resolves the API, and the
 * static method asks RepositoryModule for the repository and then null-checks it.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.domain.eom.archive.repository.EomArchiveRepository;
import nl.pellatix.network.api.edition.FetchEomArchiveApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideEomArchiveRepositoryFactory implements Factory<EomArchiveRepository> {
  private final Provider<FetchEomArchiveApi> fetchEomArchiveApiProvider;

  public RepositoryModule_ProvideEomArchiveRepositoryFactory(Provider<FetchEomArchiveApi> fetchEomArchiveApiProvider) {
    this.fetchEomArchiveApiProvider = fetchEomArchiveApiProvider;
  }

  @Override
  public EomArchiveRepository get() {
    return provideEomArchiveRepository(fetchEomArchiveApiProvider.get());
  }

  /**
   * Usable directly with an existing FetchEomArchiveApi, bypassing the provider. The module is
   * still called once per invocation, and a null result throws a NullPointerException.
   */
  public static EomArchiveRepository provideEomArchiveRepository(
      FetchEomArchiveApi fetchEomArchiveApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEomArchiveRepository(fetchEomArchiveApi));
  }
}
