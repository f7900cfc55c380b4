/*
 * Supplies FetchCnvCoverUseCase objects that depend only on MobileEditionRepository. get() pulls
 * the repository from the stored provider and passes it to newInstance, which runs the
 * constructor.
 */
package nl.pellatix.edition.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.repository.MobileEditionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchCnvCoverUseCase_Factory implements Factory<FetchCnvCoverUseCase> {
  private final Provider<MobileEditionRepository> mobileEditionRepositoryProvider;

  public FetchCnvCoverUseCase_Factory(
      Provider<MobileEditionRepository> mobileEditionRepositoryProvider) {
    this.mobileEditionRepositoryProvider = mobileEditionRepositoryProvider;
  }

  @Override
  public FetchCnvCoverUseCase get() {
    // Nothing is cached here, so two get() calls give two separate use cases. Both may still wrap
    // the same repository if the provider returns one shared object.
    return newInstance(mobileEditionRepositoryProvider.get());
  }

  public static FetchCnvCoverUseCase_Factory create(
      Provider<MobileEditionRepository> mobileEditionRepositoryProvider) {
    return new FetchCnvCoverUseCase_Factory(mobileEditionRepositoryProvider);
  }

  public static FetchCnvCoverUseCase newInstance(MobileEditionRepository mobileEditionRepository) {
    return new FetchCnvCoverUseCase(mobileEditionRepository);
  }
}
