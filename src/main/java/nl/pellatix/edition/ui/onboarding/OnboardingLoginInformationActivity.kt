/*
 * Runs the login-information screen. The continue button reports the click and starts the login
 * through the view model, and the skip button, shown unless the view model disables it, reports
 * the skip and moves on. A true result on loginLiveData also moves on. next() opens the step after
 * "sso-login" only when the onboarding flag is set, then always finishes. Callers set that flag
 * through createIntent; without the extra the screen behaves as part of the onboarding.
 */
package nl.pellatix.edition.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityLoginInformationBinding
import nl.pellatix.edition.viewmodel.onboarding.OnboardingLoginInformationViewModel

/**
 * Tells why to log in and starts the login ("sso-login" onboarding step, or a login asked for by
 * the router or a paywall). Once logged in, or on skip, the onboarding goes on with its next step;
 * outside the onboarding the screen closes.
 */
@AndroidEntryPoint
class OnboardingLoginInformationActivity : Hilt_OnboardingLoginInformationActivity() {

    private val viewModel: OnboardingLoginInformationViewModel by viewModels()

    /**
     * Read on first use rather than at construction, when the intent is not yet available; it
     * defaults to true when the extra is absent.
     */
    private val onboardingFlow by lazy { intent.getBooleanExtra(EXTRA_ONBOARDING_FLOW, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLoginInformationBinding>(this, R.layout.activity_login_information)
        binding.includeButton.onboardingContinueButton.setText(R.string.login_information_login)
        binding.includeButton.buttonContinue.setOnClickListener {
            viewModel.trackUnderstandButtonClicked()
            viewModel.startLoginFlow(this)
        }
        binding.skipButton.isVisible = !viewModel.isDisabledOnboardingSkipButton()
        binding.skipButton.setOnClickListener {
            viewModel.trackSkipButtonClicked()
            next()
        }
        // A false result does nothing, leaving the screen open.
        viewModel.loginLiveData.onResult(this) { loggedIn -> if (loggedIn) next() }
        // Only on a fresh start: after recreation the saved state is present and the SSO session
        // is not checked again.
        if (savedInstanceState == null) viewModel.checkSsoSession(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenShown()
    }

    private fun next() {
        if (onboardingFlow) {
            startActivity(viewModel.findStep(STEP_ID).nextStep.getNextStepIntent(this))
            // Zero for both animations, so there is no transition into the next step.
            overridePendingTransition(0, 0)
        }
        finish()
    }

    companion object {
        private const val STEP_ID = "sso-login"
        private const val EXTRA_ONBOARDING_FLOW = "onboarding_flow"

        fun createIntent(context: Context, onboardingFlow: Boolean): Intent =
            Intent(context, OnboardingLoginInformationActivity::class.java)
                .putExtra(EXTRA_ONBOARDING_FLOW, onboardingFlow)
    }
}
