/*
 * Adds the full LauncherViewModel class name to Hilt's ViewModel key set within the
 * activity-retained component, so Hilt can create that view model through injection.
 */
package nl.pellatix.edition.viewmodel.launcher;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class LauncherViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "nl.pellatix.edition.viewmodel.launcher.LauncherViewModel";
  }
}
