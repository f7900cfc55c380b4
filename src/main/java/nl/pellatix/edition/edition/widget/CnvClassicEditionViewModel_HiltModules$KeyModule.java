/*
 * Contributes CnvClassicEditionViewModel's fully qualified class name to Hilt's view-model key set
 * in the activity-retained component. The string must match the class name exactly for Hilt to
 * recognise the view model.
 */
package nl.pellatix.edition.edition.widget;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CnvClassicEditionViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "nl.pellatix.edition.edition.widget.CnvClassicEditionViewModel";
  }
}
