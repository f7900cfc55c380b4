/*
 * Shows the given content either plain or wrapped in a bottom coach-mark popup, depending on the
 * view data.
 */
package nl.pellatix.edition.edition.coachmark

import androidx.compose.runtime.Composable
import nl.pellatix.edition.ui.components.widget.coachmark.CoachMarkBottomPopup

@Composable
fun EditionToggleCoachMark(
    toggleCoachMarkViewData: ToggleCoachMarkViewData,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Exhaustive over the sealed class, so adding a subtype stops compilation until it is handled
    // here.
    when (toggleCoachMarkViewData) {
        ToggleCoachMarkViewData.Hide -> content()
        is ToggleCoachMarkViewData.Show -> CoachMarkBottomPopup(
            toggleCoachMarkViewData.message,
            onClose,
            content
        )
    }
}
