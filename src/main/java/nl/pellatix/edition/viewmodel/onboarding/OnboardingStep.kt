/*
 * Models the onboarding flow as a singly linked chain of steps, each building an Intent for its
 * Activity. Regular steps carry launch flags and a link to the next step. The chain ends in a
 * final step whose nextStep throws, so anything walking the chain must check isFinalStep before
 * following the link. The companion builds both kinds.
 */
package nl.pellatix.edition.viewmodel.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import kotlin.reflect.KClass

/**
 * Represents a single step in the onboarding flow.
 */
interface OnboardingStep {
    val nextStep: OnboardingStep

    /**
     * Builds the intent that represent the next step in the flow.
     */
    fun getNextStepIntent(context: Context): Intent

    val stepId: String

    val isFinalStep: Boolean

    /**
     * Normal step which is represented by an Activity.
     */
    @VisibleForTesting
    class ActivityOnboardingStep(
        private val activityClass: KClass<out Activity>,
        private val extraFlags: Int,
        override val nextStep: OnboardingStep,
        override val stepId: String,
    ) : OnboardingStep {

        override val isFinalStep: Boolean get() = false

        override fun getNextStepIntent(context: Context): Intent {
            return Intent(context, activityClass.java).apply {
                // addFlags ORs extraFlags into the intent, so a value of 0 adds no flags.
                addFlags(extraFlags)
            }
        }

        override fun toString(): String {
            // Includes nextStep, so the string recurses through the rest of the chain down to the
            // final step.
            return "ActivityOnboardingStep(activityClass=$activityClass, extraFlags=$extraFlags, nextStep=$nextStep, stepId='$stepId')"
        }
    }

    /**
     * The final step in the flow.
     * Has no subsequent steps.
     */
    @VisibleForTesting
    class FinalStep(
        private val activityClass: KClass<out Activity>,
        override val stepId: String,
    ) : OnboardingStep {

        override fun getNextStepIntent(context: Context): Intent {
            return Intent(context, activityClass.java)
        }

        override val isFinalStep: Boolean get() = true

        /**
         * Throws on every access; getStep checks isFinalStep before following the link.
         */
        override val nextStep: OnboardingStep
            get() =
                throw NoSuchElementException("No more steps after final step. This should not be called")
    }

    companion object {
        fun fromActivityClass(activityClass: KClass<out Activity>, extraFlags: Int, nextStep: OnboardingStep, stepId: String): OnboardingStep {
            return ActivityOnboardingStep(activityClass, extraFlags, nextStep, stepId)
        }

        fun finalIntent(activityClass: KClass<out Activity>): OnboardingStep {
            // Every final step gets the same fixed id, so final steps cannot be told apart by id.
            return FinalStep(activityClass = activityClass, stepId = "no-step-id")
        }
    }
}
