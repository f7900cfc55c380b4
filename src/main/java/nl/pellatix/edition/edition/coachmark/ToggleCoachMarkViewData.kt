/*
 * Models whether the edition toggle coach mark is hidden or shown, and with which message.
 */
package nl.pellatix.edition.edition.coachmark

import nl.pellatix.edition.edition.R
import nl.pellatix.edition.edition.stringValueOf
import nl.pellatix.edition.viewdata.ViewDataString

sealed class ToggleCoachMarkViewData {
    data object Hide : ToggleCoachMarkViewData()
    /**
     * Show defaults its message to the landing-page coach-mark description string.
     */
    data class Show(
        val message: ViewDataString = stringValueOf(R.string.EditionLandingPage_coachmark_description)
    ) : ToggleCoachMarkViewData()
}
