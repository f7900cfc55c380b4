/*
 * Supplies a PayWallRepository built from a TemptationInteractor. get() resolves the interactor
 * and forwards it through the static providesPayWallRepository to RepositoryModule.INSTANCE, with
 * a null check on the result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.temptation.domain.repository.PayWallRepository;
import nl.pellatix.edition.temptation.domain.repository.TemptationInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidesPayWallRepositoryFactory implements Factory<PayWallRepository> {
  private final Provider<TemptationInteractor> temptationInteractorProvider;

  public RepositoryModule_ProvidesPayWallRepositoryFactory(Provider<TemptationInteractor> temptationInteractorProvider) {
    this.temptationInteractorProvider = temptationInteractorProvider;
  }

  @Override
  public PayWallRepository get() {
    // Fetches the interactor on every call. This factory caches neither it nor the repository.
    return providesPayWallRepository(temptationInteractorProvider.get());
  }

  public static PayWallRepository providesPayWallRepository(
      TemptationInteractor temptationInteractor) {
    // Usable directly when an interactor is already available. Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesPayWallRepository(temptationInteractor));
  }
}
