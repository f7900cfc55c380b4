/*
 * Shows the onboarding container at once when the shared flag is true, and hides it with GONE only
 * after a 100 ms delay when it is false.
 */
package nl.pellatix.edition.ui.articledetail

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.delay

internal suspend fun animateBookmarkingOnboardingContainer(
    container: ComposeView,
    isVisible: MutableState<Boolean>
) {
    if (isVisible.value) {
        container.visibility = View.VISIBLE
    } else {
        delay(100)
        container.visibility = View.GONE
    }
}
