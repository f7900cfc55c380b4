package nl.pellatix.feature.eom.archive;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Registers this view model's class name in the Hilt key set for the activity-retained component.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class EomArchiveViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Has to match the view model's fully qualified class name, including its package.
    return "nl.pellatix.feature.eom.archive.EomArchiveViewModel";
  }
}
