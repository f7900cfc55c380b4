/*
 * Declares a Hilt activity-component entry point whose single method injects the fields of an
 * OnboardingPrivacyWallActivity instance when that activity is set up.
 */
package nl.pellatix.edition.ui.privacywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingPrivacyWallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingPrivacyWallActivity_GeneratedInjector {
  void injectOnboardingPrivacyWallActivity(
      OnboardingPrivacyWallActivity onboardingPrivacyWallActivity);
}
