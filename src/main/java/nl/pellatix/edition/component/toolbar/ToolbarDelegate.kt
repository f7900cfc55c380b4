package nl.pellatix.edition.component.toolbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.edition.component.toolbar.ui.ToolbarState
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.domain.analytics.utils.ShareEvent
import nl.pellatix.edition.foundation.coroutines.MutableSingleLiveEventFlow

/**
 * Toolbar state is a StateFlow so collectors always get a current value; close events are a plain
 * Flow.
 */
interface ToolbarDelegate {

    /**
     *  used to register for toolbar close events
     */
    val toolbarCloseEvent: Flow<Unit>

    /**
     * exposes the [ToolbarViewState]
     */
    val toolbarState: StateFlow<ToolbarViewState>

    /** Emits the article to share when the reader taps share. */
    val toolbarShareEvent: MutableSingleLiveEventFlow<ShareEvent.ViewData>

    /** Emits when the bookmark onboarding should be shown. */
    val bookmarkOnboardingRequiredEvent: Flow<BookmarkOnboardingEvent>

    suspend fun onBookmarkOnboardingShown()

    suspend fun onToolbarInteraction(action: ToolbarViewData.ToolbarAction, article: ToolbarState.ArticleToolbar?)

    suspend fun shouldShowBookmarkOnboarding(): Boolean

    suspend fun showBookmarkOnboarding()

    suspend fun setToolbarState(state: ToolbarViewState)
}
