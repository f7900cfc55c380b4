/*
 * Looks up an onboarding step by id by walking the chain of next steps, starting from the first
 * step.
 */
package nl.pellatix.edition.viewmodel.onboarding

import java.util.NoSuchElementException

class OnboardingFlowConfigLogicImpl(
    override val firstStep: OnboardingStep,
) : OnboardingFlowConfigLogic {

    override fun getStep(stepId: String): OnboardingStep {
        var step: OnboardingStep = firstStep

        // The final step's id is never compared, so getStep never returns the final step.
        while (!step.isFinalStep) {
            if (step.stepId == stepId) {
                return step
            }
            step = step.nextStep
        }
        throw NoSuchElementException("No element in chain with stepId: `$stepId`")
    }
}
