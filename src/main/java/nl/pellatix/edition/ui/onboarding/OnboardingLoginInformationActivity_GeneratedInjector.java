/*
 * Declares a Hilt activity-component entry point whose single method injects the fields of an
 * OnboardingLoginInformationActivity instance when that activity is set up.
 */
package nl.pellatix.edition.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingLoginInformationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingLoginInformationActivity_GeneratedInjector {
  void injectOnboardingLoginInformationActivity(
      OnboardingLoginInformationActivity onboardingLoginInformationActivity);
}
