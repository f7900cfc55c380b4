/*
 * Contributes EditionViewModel's fully qualified class name to Hilt's view-model key set in the
 * activity-retained component. Hilt looks view models up by these keys, so the string has to match
 * the real class name exactly.
 */
package nl.pellatix.edition.edition;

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
public final class EditionViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "nl.pellatix.edition.edition.EditionViewModel";
  }
}
