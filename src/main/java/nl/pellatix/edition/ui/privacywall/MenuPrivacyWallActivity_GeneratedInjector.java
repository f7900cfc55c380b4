/*
 * Declares a Hilt activity-component entry point whose single method injects the fields of a
 * MenuPrivacyWallActivity instance when that activity is set up.
 */
package nl.pellatix.edition.ui.privacywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenuPrivacyWallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MenuPrivacyWallActivity_GeneratedInjector {
  void injectMenuPrivacyWallActivity(MenuPrivacyWallActivity menuPrivacyWallActivity);
}
