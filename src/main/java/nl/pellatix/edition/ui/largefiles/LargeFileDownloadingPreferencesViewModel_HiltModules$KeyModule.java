/*
 * A Dagger module in the activity-retained component that adds a string naming
 * LargeFileDownloadingPreferencesViewModel to the set of strings marked with
 * HiltViewModelMap.KeySet.
 */
package nl.pellatix.edition.ui.largefiles;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class LargeFileDownloadingPreferencesViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // The string is this package followed by the view model's class name. Because the binding goes
    // into a set, a duplicate entry would not add a second element.
    return "nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel";
  }
}
