/*
 * Declares a Hilt fragment-component entry point whose single method injects the fields of a
 * MenuPrivacyWallFragment instance when that fragment is attached.
 */
package nl.pellatix.edition.ui.privacywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenuPrivacyWallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MenuPrivacyWallFragment_GeneratedInjector {
  void injectMenuPrivacyWallFragment(MenuPrivacyWallFragment menuPrivacyWallFragment);
}
