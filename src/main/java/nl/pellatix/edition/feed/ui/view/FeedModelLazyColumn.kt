/*
 * Renders a feed model as one of two lazy column layouts chosen by its type, both driven by one
 * shared list state, and can then scroll that state back to the first item. An empty list model
 * shows the supplied empty page instead, when one is given.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.FeedListModel
import nl.pellatix.edition.feed.domain.model.FeedModel
import nl.pellatix.edition.feed.domain.model.FeedSectionModel
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import java.util.UUID

@Composable
internal fun FeedModelLazyColumn(
    result: FeedModel,
    title: String?,
    advertisementConfig: Map<String, String>,
    onInteraction: ((FeedInteraction) -> Unit),
    shouldScrollToTheTop: Boolean,
    moreButtonState: FeedMoreButtonState,
    forceHideHeaders: Boolean,
    EmptyListPage: (@Composable () -> Unit)? = null
) {
    val listState = rememberLazyListState()
    when (result) {
        is FeedSectionModel ->
            FeedModelSectionLazyColumn(
                result,
                advertisementConfig,
                listState,
                moreButtonState,
                forceHideHeaders,
                onInteraction
            )

        is FeedListModel ->
            if (result.isEmpty && EmptyListPage != null) {
                // The empty page is used only when the list is empty and a page is supplied;
                // otherwise the list column is rendered even when empty.
                EmptyListPage()
            } else {
                FeedResponseListLazyColumn(result, onInteraction, listState, moreButtonState, title)
            }
    }

    // A fresh random key restarts the effect on every recomposition
    LaunchedEffect(key1 = UUID.randomUUID()) {
        if (shouldScrollToTheTop) {
            val hasSections = when (result) {
                is FeedSectionModel -> result.sections.isNotEmpty()
                is FeedListModel -> !result.isEmpty
            }

            // Scrolling is skipped for empty content, because there is no item 0 to scroll to.
            if (hasSections) {
                listState.animateScrollToItem(0)
            }
        }
    }
}
