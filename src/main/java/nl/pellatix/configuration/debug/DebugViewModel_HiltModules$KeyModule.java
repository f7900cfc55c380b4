/*
 * Module in the singleton component that adds DebugViewModel's fully qualified class name to the
 * Hilt ViewModel key set.
 */
package nl.pellatix.configuration.debug;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class DebugViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must match the ViewModel's real package and class name.
    return "nl.pellatix.configuration.debug.DebugViewModel";
  }
}
