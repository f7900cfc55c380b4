/*
 * Module in the singleton component that contributes DebugStorageViewModel's fully qualified class
 * name to the Hilt ViewModel key set.
 */
package nl.pellatix.configuration.debug.storage;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class DebugStorageViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must change along with DebugStorageViewModel's package or class name.
    return "nl.pellatix.configuration.debug.storage.DebugStorageViewModel";
  }
}
