/*
 * Sealed states the bookmarks screen switches on, each carrying just what its view needs, so a
 * when over them must name every case.
 */
package nl.pellatix.edition.bookmark.ui

import nl.pellatix.edition.list.teaser.ui.model.ListTeaserViewData
import nl.pellatix.edition.ui.components.error.ErrorViewData
import nl.pellatix.edition.ui.components.load.LoadMoreButtonViewData

/**
 * What the bookmarks screen shows: loading, nothing, the list, an error or the login request.
 */
sealed class BookmarkListState {
    data object Initial : BookmarkListState()
    data object Empty : BookmarkListState()

    /**
     * scrollToTop is false by default, so a new Success scrolls back up only when it is built with
     * the flag set.
     */
    data class Success(
        val listViewData: ListTeaserViewData,
        val loadMoreViewData: LoadMoreButtonViewData,
        val scrollToTop: Boolean = false,
    ) : BookmarkListState()

    /**
     * Both failures expose viewData, so one error view can draw either; LoadMoreError also keeps
     * the Success it came from.
     */
    sealed class ErrorStateBookmark : BookmarkListState() {
        abstract val viewData: ErrorViewData

        /** Loading the list failed. */
        data class Error(override val viewData: ErrorViewData) : ErrorStateBookmark()

        /** Loading the page from [startPosition] failed; the list loaded before stays. */
        data class LoadMoreError(
            override val viewData: ErrorViewData,
            val currentState: Success,
            val startPosition: Int,
        ) : ErrorStateBookmark()
    }

    /**
     * It sits outside ErrorStateBookmark, so code matching that group never catches it.
     */
    data class LoginRequired(val viewData: ErrorViewData) : BookmarkListState()
}
