/*
 * Supplies an EotLastOpenedRepository on top of SharedPreferences. get() resolves the preferences,
 * and the static method passes them to RepositoryModule and throws if the module returns null.
 */
package nl.pellatix.edition.injection;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.edition.EotLastOpenedRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideEotLastOpenedRepositoryFactory implements Factory<EotLastOpenedRepository> {
  /**
   * Resolved on every get(), since the factory stores no preferences or repository of its own.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepositoryModule_ProvideEotLastOpenedRepositoryFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EotLastOpenedRepository get() {
    return provideEotLastOpenedRepository(sharedPreferencesProvider.get());
  }

  public static EotLastOpenedRepository provideEotLastOpenedRepository(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEotLastOpenedRepository(sharedPreferences));
  }
}
