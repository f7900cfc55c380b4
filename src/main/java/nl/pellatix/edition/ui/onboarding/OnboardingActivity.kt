/*
 * Shows the onboarding intro text and leads on to the next onboarding step. onCreate picks one of
 * two subline strings through the resolved app feature and passes it to the view model. It then
 * renders every value that the view model's introText flow emits. The continue button opens the
 * step after "intro" and closes this screen, and each resume reports a welcome-screen view.
 */
package nl.pellatix.edition.ui.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityOnboardingBinding
import nl.pellatix.edition.viewmodel.onboarding.OnboardingIntroViewModel
import nl.pellatix.ui.AppFeatureProvider

/**
 * The onboarding's welcome ("intro" step): the app's intro text and a button on to the next step.
 */
@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    private val viewModel: OnboardingIntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityOnboardingBinding>(this, R.layout.activity_onboarding)
        val appFeature = AppFeatureProvider.resolve(this)
        viewModel.setIntroText(
            getString(appFeature.conditional(R.string.Onboarding_live_intro_subline, R.string.Onboarding_edition_intro_subline)),
        )
        // Collected in lifecycleScope, so the collection is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.introText.collect { text ->
                // The Edition text arrives as markup (line breaks and bold), the Live text as it is.
                binding.introText.text =
                    if (appFeature == AppFeature.Edition) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) else text
            }
        }
        binding.includeButton.buttonContinue.setOnClickListener {
            startActivity(viewModel.getOnboardingStep(STEP_ID).nextStep.getNextStepIntent(this))
            finish()
            // Zero for both animations, so the switch between the two steps happens without a
            // transition.
            overridePendingTransition(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so a view is reported every time the screen comes to the front, not
        // only on creation.
        viewModel.trackOnboardingWelcomeScreenView()
    }

    private companion object {
        const val STEP_ID = "intro"
    }
}
