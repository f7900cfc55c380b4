/*
 * Feed screen state: not loaded yet, a loaded model, or an error that keeps the last success, if
 * there was one.
 */
package nl.pellatix.edition.feed.ui

import nl.pellatix.edition.feed.domain.model.FeedModel
import nl.pellatix.edition.ui.components.error.ErrorViewData

sealed class FeedState {
    data object Initial : FeedState()
    class Success(val result: FeedModel, val shouldScrollToTheTop: Boolean) : FeedState()
    class Error(val error: ErrorViewData, val lastValidState: Success?) : FeedState()
}
