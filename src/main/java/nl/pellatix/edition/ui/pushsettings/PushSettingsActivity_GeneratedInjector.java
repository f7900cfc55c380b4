/*
 * Declares a Hilt activity-component entry point whose single method injects the fields of the
 * PushSettingsActivity instance passed to it.
 */
package nl.pellatix.edition.ui.pushsettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PushSettingsActivity_GeneratedInjector {
  void injectPushSettingsActivity(PushSettingsActivity pushSettingsActivity);
}
