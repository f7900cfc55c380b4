/*
 * Supplies AppDataStorage from DataSourceModule.Companion with no dependencies; the ScopeMetadata
 * marks the binding as Singleton scoped.
 */
package nl.pellatix.local.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.local.AppDataStorage;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideAppDataStorageFactory implements Factory<AppDataStorage> {
  @Override
  public AppDataStorage get() {
    // This class itself does not cache: every get() calls the module method again.
    return provideAppDataStorage();
  }

  public static AppDataStorage provideAppDataStorage() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.Companion.provideAppDataStorage());
  }
}
