/*
 * Supplies a GetDarkModePreferenceUseCase: get() resolves a DarkmodePreferenceRepository from its
 * provider and passes it through the static provideGetDarkmodePreferenceUseCase to
 * UseCaseModule.INSTANCE, whose result must be non-null.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase;
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseModule_ProvideGetDarkmodePreferenceUseCaseFactory implements Factory<GetDarkModePreferenceUseCase> {
  private final Provider<DarkmodePreferenceRepository> darkmodePreferenceRepositoryProvider;

  public UseCaseModule_ProvideGetDarkmodePreferenceUseCaseFactory(Provider<DarkmodePreferenceRepository> darkmodePreferenceRepositoryProvider) {
    this.darkmodePreferenceRepositoryProvider = darkmodePreferenceRepositoryProvider;
  }

  @Override
  public GetDarkModePreferenceUseCase get() {
    // The repository is fetched at this moment rather than stored, so each call sees whatever the
    // provider returns now.
    return provideGetDarkmodePreferenceUseCase(darkmodePreferenceRepositoryProvider.get());
  }

    public static GetDarkModePreferenceUseCase provideGetDarkmodePreferenceUseCase(DarkmodePreferenceRepository darkmodePreferenceRepository) {
        // A null from the module ends in a NullPointerException here instead of reaching the class
        // being injected.
        return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetDarkmodePreferenceUseCase(darkmodePreferenceRepository));
    }
}
