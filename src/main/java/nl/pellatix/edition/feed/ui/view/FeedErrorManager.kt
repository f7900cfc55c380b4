/*
 * Shows error screens for a feed in two independent checks, one for a feed-level error and one for
 * a more-button error, so both screens can appear at once and share one snackbar host.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import nl.pellatix.edition.feed.ui.FeedState
import nl.pellatix.edition.ui.components.error.ErrorScreen

@Composable
fun FeedErrorManager(
    feedState: FeedState,
    moreButtonState: FeedMoreButtonState,
    snackbarHostState: SnackbarHostState,
) {
    // The image is shown only when the error carries no last valid state, meaning there is no
    // earlier feed behind it.
    when (feedState) {
        is FeedState.Error -> ErrorScreen(
            viewData = feedState.error,
            snackbarHostState = snackbarHostState,
            mustShowImage = feedState.lastValidState == null
        )
        else -> {}
    }

    when (moreButtonState) {
        is FeedMoreButtonState.Error -> ErrorScreen(
            viewData = moreButtonState.error,
            snackbarHostState = snackbarHostState,
            mustShowImage = false
        )
        else -> {}
    }
}
