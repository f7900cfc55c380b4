/*
 * Declares a Hilt fragment-component entry point, so its objects are scoped to a fragment, whose
 * single method injects an OnboardingPrivacyWallFragment's fields.
 */
package nl.pellatix.edition.ui.privacywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingPrivacyWallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingPrivacyWallFragment_GeneratedInjector {
  void injectOnboardingPrivacyWallFragment(
      OnboardingPrivacyWallFragment onboardingPrivacyWallFragment);
}
