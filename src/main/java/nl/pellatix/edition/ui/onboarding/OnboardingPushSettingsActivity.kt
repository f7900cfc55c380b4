/*
 * Sets the push-settings layout and does nothing more; all behaviour of this step comes from what
 * that layout declares.
 */
package nl.pellatix.edition.ui.onboarding

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R

/**
 * The onboarding's "pushsettings" step: hosts [OnboardingPushSettingsFragment], which moves on to
 * the next step.
 */
@AndroidEntryPoint
class OnboardingPushSettingsActivity : Hilt_OnboardingPushSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_pushsettings)
    }
}
