/*
 * Uses the same layout and consent-client wiring as the menu variant. The difference is that it
 * calls checkConsentUpdated instead of always showing the UI. Its callback advances the onboarding
 * through next().
 */
package nl.pellatix.edition.ui.privacywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.viewmodel.PrivacyConsentViewModel
import nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel

/**
 * The privacy wall in the onboarding: asks for consent when none is stored, then goes on with the
 * next onboarding step. An error of the consent platform does not stop the onboarding.
 */
@AndroidEntryPoint
class OnboardingPrivacyWallFragment : Hilt_OnboardingPrivacyWallFragment() {

    private val privacyConsentViewModel: PrivacyConsentViewModel by viewModels()
    /**
     * Both view models are scoped to this fragment, so the step lookup in next() uses this
     * fragment's OnboardingViewModel instance.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_privacy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        privacyConsentViewModel.trackPrivacyWallOpen()
        privacyConsentViewModel.createClientForActivity(requireActivity()).apply {
            showIn(view)
            checkConsentUpdated { next() }
        }
    }

    private fun next() {
        // If the fragment is already detached when the consent callback arrives, no step is
        // started and nothing finishes.
        val activity = activity ?: return
        onboardingViewModel.getOnboardingStep(STEP_ID).nextStep.run {
            startActivity(getNextStepIntent(activity))
        }
        // The next step is started before this activity finishes. overridePendingTransition(0, 0)
        // then drops the closing animation, so moving to the next step shows no transition.
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    private companion object {
        /**
         * Id under which getOnboardingStep looks up this step.
         */
        const val STEP_ID = "privacywall"
    }
}
