/*
 * Contributes the fully qualified BookmarksViewModel class name to the activity-retained
 * component's HiltViewModelMap.KeySet string set, so that view model can be found by the lookup.
 */
package nl.pellatix.edition.bookmark;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class BookmarksViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "nl.pellatix.edition.bookmark.BookmarksViewModel";
  }
}
