/*
 * Builds a CnvPagesRepository from a FetchCnvApi. get() resolves the API from its provider and
 * passes it to the static method, which delegates to RepositoryModule.INSTANCE and null-checks the
 * result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.cnv.CnvPagesRepository;
import nl.pellatix.network.api.cnv.FetchCnvApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCnvPagesRepositoryFactory implements Factory<CnvPagesRepository> {
  private final Provider<FetchCnvApi> fetchCnvApiProvider;

  public RepositoryModule_ProvideCnvPagesRepositoryFactory(Provider<FetchCnvApi> fetchCnvApiProvider) {
    this.fetchCnvApiProvider = fetchCnvApiProvider;
  }

  @Override
  public CnvPagesRepository get() {
    // No instance is cached here, so each get() asks the provider again and calls the module
    // method again.
    return provideCnvPagesRepository(fetchCnvApiProvider.get());
  }

  public static CnvPagesRepository provideCnvPagesRepository(FetchCnvApi fetchCnvApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCnvPagesRepository(fetchCnvApi));
  }
}
