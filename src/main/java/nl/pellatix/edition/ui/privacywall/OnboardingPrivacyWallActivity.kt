/*
 * Only sets the onboarding privacy layout, after super.onCreate so the Hilt base has already
 * injected the activity.
 */
package nl.pellatix.edition.ui.privacywall

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R

/**
 * The onboarding's "privacywall" step: hosts [OnboardingPrivacyWallFragment], which asks for
 * consent and moves on to the next step.
 */
@AndroidEntryPoint
class OnboardingPrivacyWallActivity : Hilt_OnboardingPrivacyWallActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_onboarding)
    }
}
