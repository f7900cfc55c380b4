package nl.pellatix.edition.ui.components.image;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds AkamaiViewModel's key to the set of Hilt view model keys in the activity-retained component.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class AkamaiViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the view model's fully qualified class name. Renaming or moving the class without
    // updating this string breaks the lookup.
    return "nl.pellatix.edition.ui.components.image.AkamaiViewModel";
  }
}
