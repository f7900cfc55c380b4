/*
 * Records in the article view model the furthest list position the reader has scrolled to, with
 * the total item count and the block id at that position. A snapshot flow watches the lazy list
 * layout and skips repeated indices. It writes only when the new index is above the stored one, so
 * scrolling back up never lowers the value.
 */
package nl.pellatix.edition.article.presentation.ui.analytics

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nl.pellatix.edition.article.mappers.getBlockIdAtIndex
import nl.pellatix.edition.article.model.ArticleViewData
import nl.pellatix.edition.article.presentation.ArticleViewModel

@Composable
internal fun ArticleLastVisibleElementListener(
    viewData: ArticleViewData,
    lazyListState: LazyListState,
    model: ArticleViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()

    // Keyed on the list state, so a different state instance starts a new collection.
    LaunchedEffect(lazyListState) {
        snapshotFlow {
            // An empty visible list reads as index 0.
            lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        }
            .distinctUntilChanged()
            .onEach { lastDisplayedIndex ->
                if (lastDisplayedIndex > (model.lastVisibleArticleElement?.lastVisibleBlockIndex
                        ?: 0)
                ) {
                    model.lastVisibleArticleElement = ArticleLastVisibleElement(
                        totalElements = lazyListState.layoutInfo.totalItemsCount,
                        lastVisibleBlockIndex = lastDisplayedIndex,
                        lastVisibleBlockId = viewData.getBlockIdAtIndex(lastDisplayedIndex)
                    )
                }
            }.launchIn(scope)
    }
}
