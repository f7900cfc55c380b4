/*
 * Supplies DismissEditionToggleCoachMarkUseCase objects built around
 * EditionToggleCoachMarkRepository. The single provider is stored in a field. Each get() call
 * resolves it and passes the result to newInstance, so every call yields a new use case.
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
public final class DismissEditionToggleCoachMarkUseCase_Factory implements Factory<DismissEditionToggleCoachMarkUseCase> {
  private final Provider<EditionToggleCoachMarkRepository> editionToggleCoachMarkRepositoryProvider;

  public DismissEditionToggleCoachMarkUseCase_Factory(
      Provider<EditionToggleCoachMarkRepository> editionToggleCoachMarkRepositoryProvider) {
    this.editionToggleCoachMarkRepositoryProvider = editionToggleCoachMarkRepositoryProvider;
  }

  @Override
  public DismissEditionToggleCoachMarkUseCase get() {
    // The repository is fetched at this point, not when the factory is built, so the provider is
    // consulted once per use case made.
    return newInstance(editionToggleCoachMarkRepositoryProvider.get());
  }

  public static DismissEditionToggleCoachMarkUseCase_Factory create(
      Provider<EditionToggleCoachMarkRepository> editionToggleCoachMarkRepositoryProvider) {
    return new DismissEditionToggleCoachMarkUseCase_Factory(editionToggleCoachMarkRepositoryProvider);
  }

  // Lets code that already holds a repository build the use case without a provider.
  public static DismissEditionToggleCoachMarkUseCase newInstance(
      EditionToggleCoachMarkRepository editionToggleCoachMarkRepository) {
    return new DismissEditionToggleCoachMarkUseCase(editionToggleCoachMarkRepository);
  }
}
