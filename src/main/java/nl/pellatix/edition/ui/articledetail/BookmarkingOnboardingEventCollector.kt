/*
 * Collects bookmark onboarding events: each event copies its userLogin value into the shared login
 * state and then sets the onboarding-visible flag to true; this collector never sets that flag to
 * false.
 */
package nl.pellatix.edition.ui.articledetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import nl.pellatix.edition.component.toolbar.BookmarkOnboardingEvent

internal class BookmarkingOnboardingEventCollector(
    private val isUserLoggedIn: MutableState<Boolean>,
    private val bookmarkingOnboardingIsVisible: MutableState<Boolean>
) : FlowCollector<BookmarkOnboardingEvent> {

    override suspend fun emit(value: BookmarkOnboardingEvent) {
        isUserLoggedIn.value = value.userLogin
        bookmarkingOnboardingIsVisible.value = true
    }

}
