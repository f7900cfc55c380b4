package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.viewmodel.onboarding.OnboardingFlowConfigLogic;

/**
 * Factory for OnboardingFlowConfigLogic, which depends only on an Android Context.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideOnboardingFlowConfigLogicFactory implements Factory<OnboardingFlowConfigLogic> {
    /**
     * The Context goes straight to the module, and each call invokes it again.
     */
    public static OnboardingFlowConfigLogic provideOnboardingFlowConfigLogic(Context context) {
        // A null result from the module raises NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideOnboardingFlowConfigLogic(context));
    }
}
