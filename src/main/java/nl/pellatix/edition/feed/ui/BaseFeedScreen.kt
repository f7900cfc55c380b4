/*
 * Draws a feed screen with pull-to-refresh, driven by the Compose State values held in a
 * FeedStateHolder. Feed reads the refreshing flag, the feed state, the more-button state and the
 * header-hiding flag, and recomposes when any of them changes. It then chooses what to show from
 * the feed state: the list on success, a loading view at first, and on error the last valid list
 * plus an optional login prompt. The error handling and the refresh indicator are drawn on top of
 * that content.
 */
package nl.pellatix.edition.feed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.ui.view.FeedErrorManager
import nl.pellatix.edition.feed.ui.view.FeedModelLazyColumn
import nl.pellatix.ui.compose.ComposableScreen
import nl.pellatix.ui.widget.genericviews.GenericViews

object BaseFeedScreen : ComposableScreen<FeedScreenStyles>(DefaultFeedScreenStyle) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Feed(
        modifier: Modifier = Modifier,
        title: String?,
        stateHolder: FeedStateHolder,
        onInteraction: (FeedInteraction) -> Unit,
        advertisementConfig: Map<String, String>? = emptyMap(),
        onError: @Composable (SnackbarHostState, FeedState, FeedMoreButtonState) -> Unit,
        onLoginRequired: (@Composable () -> Unit)? = null,
        emptyListPage: (@Composable () -> Unit)? = null,
        onRefresh: () -> Unit
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The SnackbarHostState is wrapped in remember, so it survives recomposition.
        val snackbarHostState = remember { SnackbarHostState() }

        // Reading the holder's State through a delegate makes each change to the refreshing flag
        // recompose this function, and that value feeds both the pull state and the indicator.
        val refreshing by remember { stateHolder.isRefreshing }

        // The refresh callback runs in a coroutine from the composition's scope, not inside the
        // gesture handler, and that scope is cancelled when Feed leaves composition.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = { coroutineScope.launch { onRefresh() } }
        )

        val feedState by remember { stateHolder.state }
        val moreButtonState by remember { stateHolder.moreButtonState }
        val forceHideHeaders by remember { stateHolder.forceHideHeaders }
        // This is worked out again on every recomposition. A successful feed whose more button is
        // in Error still counts as showing errors.
        val showErrors =
            feedState is FeedState.Error || moreButtonState is FeedMoreButtonState.Error

        Box(modifier.pullRefresh(pullRefreshState).fillMaxSize()) {
            when (val currentState = feedState) {
                is FeedState.Success -> {
                    // The scroll-to-top request is dropped while errors are shown. For example,
                    // Success with shouldScrollToTheTop true and a more-button Error keeps the
                    // current scroll position.
                    FeedModelLazyColumn(
                        result = currentState.result,
                        title = title,
                        advertisementConfig = advertisementConfig.orEmpty(),
                        onInteraction = onInteraction,
                        shouldScrollToTheTop = currentState.shouldScrollToTheTop && !showErrors,
                        moreButtonState = moreButtonState,
                        forceHideHeaders = forceHideHeaders,
                        EmptyListPage = emptyListPage
                    )
                }
                // Initial shows the generic loading view. The else branch draws no content for any
                // other state, so only the refresh indicator and any error UI remain.
                FeedState.Initial -> GenericViews.LoadingState()
                is FeedState.Error -> {
                    // The last successful result stays visible under the error. If there is none,
                    // no list is drawn.
                    currentState.lastValidState?.let { lastValidState ->
                        FeedModelLazyColumn(
                            result = lastValidState.result,
                            title = title,
                            advertisementConfig = advertisementConfig.orEmpty(),
                            onInteraction = onInteraction,
                            shouldScrollToTheTop = lastValidState.shouldScrollToTheTop,
                            moreButtonState = moreButtonState,
                            forceHideHeaders = forceHideHeaders,
                            EmptyListPage = emptyListPage
                        )
                    }
                    //Show the login prompt when the error requires the user to log in
                    if (currentState.error.isLoginRequired && onLoginRequired != null) {
                        onLoginRequired()
                    }
                }
                else -> Unit
            }
            // FeedErrorManager and the caller's onError get the same snackbar host, so both report
            // to one place.
            if (showErrors) {
                FeedErrorManager(
                    feedState = feedState,
                    moreButtonState = moreButtonState,
                    snackbarHostState = snackbarHostState
                )
                onError(snackbarHostState, feedState, moreButtonState)
            }

            // The indicator is placed last in the Box so it draws over the list at the top centre.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
