/*
 * Declares a Hilt activity-component entry point whose single method injects the fields of an
 * EditionMenuPushSettingsActivity instance when that activity is set up.
 */
package nl.pellatix.edition.ui.pushsettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditionMenuPushSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditionMenuPushSettingsActivity_GeneratedInjector {
  void injectEditionMenuPushSettingsActivity(
      EditionMenuPushSettingsActivity editionMenuPushSettingsActivity);
}
