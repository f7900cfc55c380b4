/*
 * Contributes the full OnboardingLoginInformationViewModel class name to Hilt's ViewModel key set
 * in the activity-retained component, so Hilt recognizes that view model for injection.
 */
package nl.pellatix.edition.viewmodel.onboarding;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class OnboardingLoginInformationViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel";
  }
}
