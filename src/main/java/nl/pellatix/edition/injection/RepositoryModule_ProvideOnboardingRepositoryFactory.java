/*
 * Creates an OnboardingRepository on top of SharedPreferences. get() resolves the preferences
 * through the provider, and the static method forwards them to RepositoryModule, whose result must
 * not be null.
 */
package nl.pellatix.edition.injection;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.push.OnboardingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideOnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepositoryModule_ProvideOnboardingRepositoryFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnboardingRepository get() {
    // No result is stored, so calling get() twice calls the module twice. Any reuse of one
    // repository instance has to come from how this factory is wrapped.
    return provideOnboardingRepository(sharedPreferencesProvider.get());
  }

  public static OnboardingRepository provideOnboardingRepository(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOnboardingRepository(sharedPreferences));
  }
}
