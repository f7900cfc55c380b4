/*
 * Supplies an OnboardingFlowConfigLogic made from a Context: get() resolves the Context from its
 * provider, and the static method hands it to UtilityModule.INSTANCE, which must return non-null.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.viewmodel.onboarding.OnboardingFlowConfigLogic;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideOnboardingFlowConfigLogicFactory implements Factory<OnboardingFlowConfigLogic> {
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideOnboardingFlowConfigLogicFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingFlowConfigLogic get() {
    // No result is kept, so each call resolves the Context again and invokes the module anew.
    return provideOnboardingFlowConfigLogic(contextProvider.get());
  }

    public static OnboardingFlowConfigLogic provideOnboardingFlowConfigLogic(Context context) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideOnboardingFlowConfigLogic(context));
    }
}
