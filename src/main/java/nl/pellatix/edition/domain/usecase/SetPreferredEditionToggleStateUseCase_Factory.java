/*
 * Supplies SetPreferredEditionToggleStateUseCase objects built around
 * EditionToggleStateRepository, the repository type that GetEditionToggleStateUseCase_Factory also
 * takes. get() resolves the provider and passes the result to newInstance.
 */
package nl.pellatix.edition.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.repository.EditionToggleStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPreferredEditionToggleStateUseCase_Factory implements Factory<SetPreferredEditionToggleStateUseCase> {
  private final Provider<EditionToggleStateRepository> editionToggleStateRepositoryProvider;

  public SetPreferredEditionToggleStateUseCase_Factory(
      Provider<EditionToggleStateRepository> editionToggleStateRepositoryProvider) {
    this.editionToggleStateRepositoryProvider = editionToggleStateRepositoryProvider;
  }

  @Override
  public SetPreferredEditionToggleStateUseCase get() {
    // The repository is fetched and a new use case is built on each call.
    return newInstance(editionToggleStateRepositoryProvider.get());
  }

  public static SetPreferredEditionToggleStateUseCase_Factory create(
      Provider<EditionToggleStateRepository> editionToggleStateRepositoryProvider) {
    return new SetPreferredEditionToggleStateUseCase_Factory(editionToggleStateRepositoryProvider);
  }

  // Lets code that already holds a repository build the use case directly.
  public static SetPreferredEditionToggleStateUseCase newInstance(
      EditionToggleStateRepository editionToggleStateRepository) {
    return new SetPreferredEditionToggleStateUseCase(editionToggleStateRepository);
  }
}
