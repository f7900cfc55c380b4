/*
 * Turns an ordered list of onboarding config item names into a linked chain of OnboardingStep
 * values, where each step holds the step that follows it and the chain ends in a final step that
 * opens the continue activity. buildStepChain filters the items, then walks them from last to
 * first, wrapping the current tail in a new step through stepForConfigItem. That method asks
 * extraMapper first and falls back to the fixed item table. The step for the first item is
 * returned as the head of the chain.
 */
package nl.pellatix.edition.viewmodel.onboarding

import android.app.Activity
import android.content.Intent

import nl.pellatix.edition.ui.onboarding.OnboardingActivity
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsActivity
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallActivity

import kotlin.reflect.KClass

object OnboardingStepMapper {

    /**
     * Returns null for every item by default, so internalStepForConfigItem decides each step
     * unless this mapper is replaced.
     */
    private var extraMapper: (String, OnboardingStep) -> OnboardingStep? = { _, _ -> null }

    /**
     * Passes the item name through as stepId so that buildStepChain can find the head step by id;
     * an extraFlags of 0 adds no intent flags.
     */
    private fun KClass<out Activity>.toStep(
        stepId: String,
        nextStep: OnboardingStep,
        extraFlags: Int = 0
    ): OnboardingStep = OnboardingStep.fromActivityClass(this, extraFlags, nextStep, stepId)

    private fun stepForConfigItem(configItem: String, nextStep: OnboardingStep): OnboardingStep =
        extraMapper(configItem, nextStep) ?: internalStepForConfigItem(
            configItem,
            nextStep
        )

    private fun internalStepForConfigItem(configItem: String, nextStep: OnboardingStep): OnboardingStep {
        // Any name not in this table throws IllegalArgumentException, and that exception leaves
        // buildStepChain uncaught.
        return when (configItem) {
            "sso-login" -> OnboardingLoginInformationActivity::class.toStep(
                configItem,
                nextStep,
                Intent.FLAG_ACTIVITY_NEW_TASK
            )

            "pushsettings" -> OnboardingPushSettingsActivity::class.toStep(
                configItem,
                nextStep
            )

            "intro" -> OnboardingActivity::class.toStep(configItem, nextStep, Intent.FLAG_ACTIVITY_NO_ANIMATION)
            "privacywall" -> OnboardingPrivacyWallActivity::class.toStep(configItem, nextStep)
            else -> throw IllegalArgumentException("Unknown config item: $configItem")
        }
    }

    fun buildStepChain(
        continueActivity: KClass<out Activity>,
        vararg configItems: String
    ): OnboardingStep {
        // Tail of every chain; the last listed item points here.
        val persistProfileStep = OnboardingStep.finalIntent(continueActivity)
        return configItems.filter {
            isValidStepForCurrentConfig(it)
        }.let { validConfigItems ->
            // Build the chain from the last step backwards, so each step knows its successor
            var currentStep: OnboardingStep = persistProfileStep
            // Example: for "intro", "pushsettings" the loop first builds pushsettings → final and
            // then intro → pushsettings, giving [push, intro], and first picks intro. An empty
            // item list makes first throw NoSuchElementException. With a duplicate first item, the
            // match is the step built earliest, which sits nearest the end of the chain.
            validConfigItems.asReversed()
                .map { configItem ->
                    currentStep = stepForConfigItem(configItem, currentStep)
                    currentStep
                }.first { onboardingStep ->
                    onboardingStep.stepId == validConfigItems.first()
                }
        }
    }

    /**
     * Every item passes this check.
     */
    private fun isValidStepForCurrentConfig(configItem: String) = true
}
