/*
 * Supplies ObserveEditionToggleCoachMarkStateUseCase objects that take an
 * EditionToggleCoachMarkRepository, the same repository type that
 * DismissEditionToggleCoachMarkUseCase_Factory uses. get() resolves the provider and passes the
 * repository to newInstance.
 */
package nl.pellatix.edition.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.data.coachmark.EditionToggleCoachMarkRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveEditionToggleCoachMarkStateUseCase_Factory implements Factory<ObserveEditionToggleCoachMarkStateUseCase> {
  private final Provider<EditionToggleCoachMarkRepository> editionToggleCoachMarkRepositoryProvider;

  public ObserveEditionToggleCoachMarkStateUseCase_Factory(
      Provider<EditionToggleCoachMarkRepository> editionToggleCoachMarkRepositoryProvider) {
    this.editionToggleCoachMarkRepositoryProvider = editionToggleCoachMarkRepositoryProvider;
  }

  @Override
  public ObserveEditionToggleCoachMarkStateUseCase get() {
    // Whether the observing and dismissing use cases share one repository depends on the binding
    // behind this provider, not on this factory.
    return newInstance(editionToggleCoachMarkRepositoryProvider.get());
  }

  public static ObserveEditionToggleCoachMarkStateUseCase_Factory create(
      Provider<EditionToggleCoachMarkRepository> editionToggleCoachMarkRepositoryProvider) {
    return new ObserveEditionToggleCoachMarkStateUseCase_Factory(editionToggleCoachMarkRepositoryProvider);
  }

  // Lets code that already holds a repository build the use case directly.
  public static ObserveEditionToggleCoachMarkStateUseCase newInstance(
      EditionToggleCoachMarkRepository editionToggleCoachMarkRepository) {
    return new ObserveEditionToggleCoachMarkStateUseCase(editionToggleCoachMarkRepository);
  }
}
