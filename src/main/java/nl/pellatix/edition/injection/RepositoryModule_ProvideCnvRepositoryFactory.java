/*
 * Creates a CnvRepository backed by SharedPreferences. get() fetches the preferences from the
 * stored provider, and the static method forwards them to RepositoryModule and rejects a null
 * return.
 */
package nl.pellatix.edition.injection;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.cnv.CnvRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCnvRepositoryFactory implements Factory<CnvRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepositoryModule_ProvideCnvRepositoryFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CnvRepository get() {
    return provideCnvRepository(sharedPreferencesProvider.get());
  }

  public static CnvRepository provideCnvRepository(SharedPreferences sharedPreferences) {
    // A null from the module surfaces here as a NullPointerException, before any consumer can hold
    // a null CnvRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCnvRepository(sharedPreferences));
  }
}
