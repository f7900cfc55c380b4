/*
 * Declares a Hilt fragment-component entry point, so its objects are scoped to a fragment, whose
 * single method injects an OnboardingPushSettingsFragment's fields.
 */
package nl.pellatix.edition.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingPushSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingPushSettingsFragment_GeneratedInjector {
  void injectOnboardingPushSettingsFragment(
      OnboardingPushSettingsFragment onboardingPushSettingsFragment);
}
