/*
 * Supplies SetSelectedMobileEditionUseCase objects built on MobileEditionRepository, the same
 * repository type that the cover-fetching and selected-edition-observing factories take. get()
 * resolves the provider on each call and builds a new use case through newInstance.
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
public final class SetSelectedMobileEditionUseCase_Factory implements Factory<SetSelectedMobileEditionUseCase> {
  private final Provider<MobileEditionRepository> mobileEditionRepositoryProvider;

  public SetSelectedMobileEditionUseCase_Factory(
      Provider<MobileEditionRepository> mobileEditionRepositoryProvider) {
    this.mobileEditionRepositoryProvider = mobileEditionRepositoryProvider;
  }

  @Override
  public SetSelectedMobileEditionUseCase get() {
    // Each call gives a separate use case. Whether they share a repository depends on what the
    // provider returns.
    return newInstance(mobileEditionRepositoryProvider.get());
  }

  public static SetSelectedMobileEditionUseCase_Factory create(
      Provider<MobileEditionRepository> mobileEditionRepositoryProvider) {
    return new SetSelectedMobileEditionUseCase_Factory(mobileEditionRepositoryProvider);
  }

  // Lets code that already holds a repository skip the provider.
  public static SetSelectedMobileEditionUseCase newInstance(
      MobileEditionRepository mobileEditionRepository) {
    return new SetSelectedMobileEditionUseCase(mobileEditionRepository);
  }
}
