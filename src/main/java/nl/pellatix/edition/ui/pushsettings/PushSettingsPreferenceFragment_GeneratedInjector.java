/*
 * Declares a Hilt fragment-component entry point, so its objects are scoped to a fragment, whose
 * single method injects a PushSettingsPreferenceFragment's fields.
 */
package nl.pellatix.edition.ui.pushsettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushSettingsPreferenceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PushSettingsPreferenceFragment_GeneratedInjector {
  void injectPushSettingsPreferenceFragment(
      PushSettingsPreferenceFragment pushSettingsPreferenceFragment);
}
