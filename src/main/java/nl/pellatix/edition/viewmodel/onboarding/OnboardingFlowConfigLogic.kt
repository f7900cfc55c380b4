package nl.pellatix.edition.viewmodel.onboarding

import android.content.Context
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.edition.R
import nl.pellatix.edition.navigation.StartActivityProvider
import nl.pellatix.ui.AppFeatureProvider

/**
 * Holds the links from step to step for the onboarding flow.
 */
interface OnboardingFlowConfigLogic {

    val firstStep: OnboardingStep

    /**
     * @param stepId to find in the chain.
     * @return an OnboardingStep if one was found
     * @throws NoSuchElementException if none was found
     */
    fun getStep(stepId: String): OnboardingStep

    companion object {
        /**
         * Builds the whole chain up front from string-array resources and returns its head. Each
         * feature has its own array, and the chosen array's entries become the steps, in order,
         * ending at the start activity.
         */
        fun createFirstStep(context: Context): OnboardingStep {
            val startActivityClass = StartActivityProvider.getStartActivityClass(context)
            val resourceProvider = AndroidResourceProvider.getInstance(context)
            val appFeature = AppFeatureProvider.resolve(context)

            val liveArray = resourceProvider.getStringArray(R.array.onboarding_flow_live)
            val editionArray = resourceProvider.getStringArray(R.array.onboarding_flow_edition)
            // appFeature decides which of the two arrays is used. Only the chosen one reaches the
            // mapper.
            val resources: Array<String> = appFeature.conditional(liveArray, editionArray)
            return OnboardingStepMapper.buildStepChain(startActivityClass, *resources)
        }
    }
}
