/*
 * Creates a DarkmodePreferenceRepository backed by SharedPreferences. get() fetches the
 * preferences from the provider, and the static method forwards them to RepositoryModule and
 * refuses a null result.
 */
package nl.pellatix.edition.injection;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDarkmodePreferenceRepositoryFactory implements Factory<DarkmodePreferenceRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepositoryModule_ProvideDarkmodePreferenceRepositoryFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DarkmodePreferenceRepository get() {
    return provideDarkmodePreferenceRepository(sharedPreferencesProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a SharedPreferences instance can obtain the
   * repository without building a factory; the same null check applies.
   */
  public static DarkmodePreferenceRepository provideDarkmodePreferenceRepository(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDarkmodePreferenceRepository(sharedPreferences));
  }
}
