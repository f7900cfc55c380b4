/*
 * Shows the bookmarks list and picks what to draw from the view model's list state: a loading
 * view, an empty view, the list, an error, or a login prompt. The public composable collects the
 * refresh flag and list state from the view model's flows, forwards navigation events to the
 * caller and sends back presses to the close handler. It then hands plain values and method
 * references to a private overload, which draws a toolbar and pull-to-refresh area and chooses the
 * content. Scrolling back to the top and error snackbars are handled in small helpers below.
 */
package nl.pellatix.edition.bookmark.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.pellatix.edition.bookmark.BookmarksNavigateEvent
import nl.pellatix.edition.bookmark.BookmarksViewModel
import nl.pellatix.edition.bookmark.onboarding.BookmarksEmptyContent
import nl.pellatix.edition.bookmark.onboarding.BookmarksLoginRequiredContent
import nl.pellatix.edition.list.teaser.ui.ListInteraction
import nl.pellatix.edition.list.teaser.ui.ListTeaserList
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserViewData
import nl.pellatix.edition.ui.components.error.ErrorScreen
import nl.pellatix.edition.ui.components.error.ErrorViewData
import nl.pellatix.edition.ui.components.load.LoadMoreButtonViewData
import nl.pellatix.edition.ui.components.load.LoadMoreState
import nl.pellatix.edition.ui.components.refresh.PullRefreshContent
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.ui.widget.genericviews.GenericViews
import java.util.UUID

// Sample data for previews
private val bookmarkItemPreviewData = ListTeaserItemViewData(
    "title",
    "label",
    "subLabel",
    false,
    ListTeaserItemViewData.Image.Url("imageUrl"),
    false,
    false,
    false,
    false,
    "publishedAt",
    false,
    "shortId",
    "externalUrl",
    null,
)

private val loadMoreViewDataPreview = LoadMoreButtonViewData(
    LoadMoreState.Loading,
    RawString("more plx"),
    TextStyle(),
    false,
    LoadMoreButtonViewData.BorderStyle.Border,
)

/**
 * The model defaults to the instance Hilt provides, so callers usually pass only the navigation
 * callback.
 */
@Composable
fun BookmarksScreen(
    model: BookmarksViewModel = hiltViewModel(),
    onNavigateEvent: (BookmarksNavigateEvent) -> Unit,
) {
    // Remembered, so recompositions of this function keep the same SnackbarHostState and a
    // snackbar shown on it stays tracked.
    val snackbarHostState = remember { SnackbarHostState() }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // background screens do not keep reading either flow.
    val isRefreshingState = model.isRefreshingFlow.collectAsStateWithLifecycle()
    val bookmarkListState = model.bookmarkListStateFlow.collectAsStateWithLifecycle()

    // With the constant Unit key the collector starts once and lives as long as this composition,
    // so it keeps using the callback captured at first composition.
    LaunchedEffect(Unit) {
        model.navigateEvent.collect(onNavigateEvent)
    }

    // System back and the toolbar back button both end in onCloseClicked, so both ways of leaving
    // behave the same.
    BackHandler { model.onCloseClicked() }

    // The overload gets only values and callbacks, so it can be drawn without a view model.
    BookmarksScreen(
        isRefreshing = isRefreshingState.value,
        state = bookmarkListState.value,
        snackbarHostState = snackbarHostState,
        onPullRefresh = model::onPullRefresh,
        onBackClicked = model::onCloseClicked,
        onListInteraction = model::onListInteraction,
        onErrorRetryClicked = model::onErrorRetryClicked,
        onLoginClicked = model::onLoginClicked,
    )
}

@Composable
private fun BookmarksScreen(
    isRefreshing: Boolean,
    state: BookmarkListState,
    snackbarHostState: SnackbarHostState,
    onPullRefresh: () -> Unit,
    onBackClicked: () -> Unit,
    onListInteraction: (ListInteraction) -> Unit,
    onErrorRetryClicked: (BookmarkListState.ErrorStateBookmark) -> Unit,
    onLoginClicked: () -> Unit,
) {
    // The Scaffold's paddings hold the toolbar's height. Padding comes before background, so the
    // background colour fills only the area below the toolbar.
    Scaffold(
        topBar = { BookmarksToolbar(onBackClicked) },
    ) { paddings ->
        PullRefreshContent(
            modifier = Modifier
                .padding(paddings)
                .background(AppTheme.colors.backgroundPrimary),
            isRefreshing = isRefreshing,
            onPullRefresh = onPullRefresh,
        ) {
            // Any state not listed here reaches the else branch and draws nothing inside the
            // refresh area.
            when (state) {
                BookmarkListState.Initial -> GenericViews.LoadingState()
                BookmarkListState.Empty -> BookmarksEmptyContent()
                is BookmarkListState.Success -> {
                    BookmarksContent(
                        state.listViewData,
                        state.loadMoreViewData,
                        state.scrollToTop,
                        onListInteraction
                    )
                }
                is BookmarkListState.ErrorStateBookmark ->
                    BookmarksErrorContent(state.viewData, snackbarHostState) {
                        // The failed state is passed back, so the view model can tell which error
                        // the retry is for.
                        onErrorRetryClicked(state)
                    }
                is BookmarkListState.LoginRequired -> {
                    BookmarksLoginRequiredContent(onLoginClicked)
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}

@Composable
private fun BookmarksContent(
    listViewData: ListTeaserViewData,
    loadMoreViewData: LoadMoreButtonViewData,
    scrollToTop: Boolean,
    onInteraction: (ListInteraction) -> Unit,
) {
    // The list position is remembered, so it survives recompositions and gives the scroll effect
    // below something to move.
    val lazyListState = rememberLazyListState()
    ListTeaserList(lazyListState, listViewData, loadMoreViewData, onInteraction)

    // A fresh key on every composition, so the effect runs each time
    val random = UUID.randomUUID()
    // Because the key changes on each composition, this effect starts again every time. While
    // scrollToTop stays true, each recomposition animates the list back to item 0; when it is
    // false the effect does nothing.
    LaunchedEffect(random) {
        if (scrollToTop) {
            lazyListState.animateScrollToItem(0)
        }
    }
}

@Composable
private fun BookmarksErrorContent(
    viewData: ErrorViewData,
    snackbarHostState: SnackbarHostState,
    onClick: () -> Unit,
) {
    // The snackbar and the error screen share the SnackbarHostState remembered at screen level,
    // and only the snackbar gets the retry callback.
    GenericViews.ErrorSnackBar(snackbarHostState, onClick)
    ErrorScreen(viewData = viewData, snackbarHostState = snackbarHostState)
}
