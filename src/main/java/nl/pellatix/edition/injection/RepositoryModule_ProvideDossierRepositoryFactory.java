/*
 * Turns a DossierApi into a DossierRepository. get() resolves the API through the stored provider,
 * and the static method delegates to RepositoryModule and rejects a null result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.DossierRepository;
import nl.pellatix.network.api.DossierApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDossierRepositoryFactory implements Factory<DossierRepository> {
  /**
   * Held as a Provider rather than an instance, so the API is only resolved when get() runs, not
   * when the factory is constructed.
   */
  private final Provider<DossierApi> dossierApiProvider;

  public RepositoryModule_ProvideDossierRepositoryFactory(Provider<DossierApi> dossierApiProvider) {
    this.dossierApiProvider = dossierApiProvider;
  }

  @Override
  public DossierRepository get() {
    return provideDossierRepository(dossierApiProvider.get());
  }

  public static DossierRepository provideDossierRepository(DossierApi dossierApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDossierRepository(dossierApi));
  }
}
