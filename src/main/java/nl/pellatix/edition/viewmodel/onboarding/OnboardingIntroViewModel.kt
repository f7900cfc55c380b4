/*
 * Holds the onboarding intro text as observable state and exposes step lookup and welcome
 * screen-view tracking. Text is pushed in through setIntroText and read from introText. Only the
 * Edition feature turns the text into HTML-like markup; any other feature stores it unchanged.
 */
package nl.pellatix.edition.viewmodel.onboarding

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent

@HiltViewModel
class OnboardingIntroViewModel @Inject constructor(
    private val appFeature: AppFeature,
    private val trackingManager: TrackingManager,
    private val onboardingFlowConfigLogic: OnboardingFlowConfigLogic,
) : ViewModel() {

    private val _introText: MutableStateFlow<String> = MutableStateFlow("")
    internal val introText: StateFlow<String> = _introText

    fun setIntroText(introText: String) {
        _introText.value = if (appFeature == AppFeature.Edition) {
            getFormattedEditionText(introText)
        } else {
            introText
        }
    }

    // Turns line breaks into <br /> and alternating "**" markers into <strong> tags.
    private fun getFormattedEditionText(input: String): String {
        var result = input.replace("\n", "<br />")

        var count = 0
        // Each pass replaces the first remaining marker, opening on even counts and closing on odd
        // ones. For example, "**a** b" becomes "<strong>a</strong> b". An odd number of markers
        // leaves the last <strong> unclosed.
        while (result.contains("**")) {
            val replacement = if (count % 2 == 0) "<strong>" else "</strong>"
            result = result.replaceFirst("**", replacement)
            count++
        }
        return result
    }

    fun getOnboardingStep(stepName: String): OnboardingStep {
        // Throws NoSuchElementException when no step before the final one has this id.
        return onboardingFlowConfigLogic.getStep(stepName)
    }

    fun trackOnboardingWelcomeScreenView(): Boolean {
        // Returns whatever safeTrack reports for the welcome screen-view event.
        return trackingManager.screenView.safeTrack(ScreenViewEvent.OnboardingWelcome())
    }

    companion object
}
