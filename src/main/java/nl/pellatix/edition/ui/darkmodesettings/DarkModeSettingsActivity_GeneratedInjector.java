/*
 * Gives Hilt's activity component a way to fill the injected members of a
 * DarkModeSettingsActivity, through the single method of this entry-point interface.
 */
package nl.pellatix.edition.ui.darkmodesettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DarkModeSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DarkModeSettingsActivity_GeneratedInjector {
  void injectDarkModeSettingsActivity(DarkModeSettingsActivity darkModeSettingsActivity);
}
