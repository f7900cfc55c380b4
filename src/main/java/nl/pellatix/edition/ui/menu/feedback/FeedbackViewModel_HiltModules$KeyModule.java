/*
 * Adds the FeedbackViewModel class name to Hilt's view-model key set in the activity-retained
 * component, which lists the view models that Hilt is allowed to create.
 */
package nl.pellatix.edition.ui.menu.feedback;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class FeedbackViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "nl.pellatix.edition.ui.menu.feedback.FeedbackViewModel";
  }
}
