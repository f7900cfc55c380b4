/*
 * Adds the EditionViewerBaseViewModelUninitialized class name to Hilt's activity-retained
 * view-model key set, which marks that view model as injectable through Hilt.
 */
package nl.pellatix.edition.viewmodel.tabletedition;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class EditionViewerBaseViewModelUninitialized_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the view model's fully qualified name, or Hilt's lookup misses it.
    return "nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized";
  }
}
