/*
 * Supplies the onboarding intro view model key string to Dagger; get() hands back what the static
 * provide() returns.
 */
package nl.pellatix.edition.viewmodel.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no null key reaches the set.
    return Preconditions.checkNotNullFromProvides(OnboardingIntroViewModel_HiltModules$KeyModule.provide());
  }
}
