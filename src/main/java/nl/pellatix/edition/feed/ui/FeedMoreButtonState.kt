/*
 * States of the feed's load-more button. Error carries the error view data and a start position.
 */
package nl.pellatix.edition.feed.ui

import nl.pellatix.edition.ui.components.error.ErrorViewData

sealed class FeedMoreButtonState {
    object Initial : FeedMoreButtonState()

    object Loading : FeedMoreButtonState()

    class Error(
        val error: ErrorViewData,
        val startPosition: Int
    ) : FeedMoreButtonState()
}
