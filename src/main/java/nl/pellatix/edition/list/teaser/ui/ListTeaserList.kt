/*
 * Renders a teaser list in Compose and picks its layout from the view data's style. Timeline style
 * goes to the timeline list, while the thumbnail and numbered styles share one lazy column. That
 * column draws each item, marks items as numbered only for the numbered style, and adds a
 * load-more button after the last item when more teasers exist. Item clicks and load-more taps
 * both go to the caller through the single onInteraction callback.
 */
package nl.pellatix.edition.list.teaser.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.list.teaser.ui.content.ListTeaserItemView
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserViewData
import nl.pellatix.edition.list.teaser.ui.timeline.TimelinesTeaserList
import nl.pellatix.edition.ui.components.load.LoadMoreButton
import nl.pellatix.edition.ui.components.load.LoadMoreButtonViewData
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.viewdata.resources

@Composable
internal fun ListTeaserList(
    listState: LazyListState,
    viewData: ListTeaserViewData,
    loadMoreButtonViewData: LoadMoreButtonViewData,
    onInteraction: (ListInteraction) -> Unit,
) {
    // The timeline branch is not given listState, so a scroll state held by the caller only drives
    // the thumbnail and numbered layouts.
    when (viewData.style) {
        ListTeaserViewData.Style.Timeline -> TimelinesTeaserList(viewData, loadMoreButtonViewData, onInteraction)
        ListTeaserViewData.Style.Thumbnail,
        ListTeaserViewData.Style.Numbered,
        -> {
            ListTeaserThumbnailList(viewData, onInteraction, listState, loadMoreButtonViewData)
        }
    }
}

@Composable
private fun ListTeaserThumbnailList(
    viewData: ListTeaserViewData,
    onInteraction: (ListInteraction) -> Unit,
    listState: LazyListState,
    loadMoreButtonViewData: LoadMoreButtonViewData,
) {
    // The title is resolved once per composition and shared by every click and load-more
    // interaction sent from this list.
    val title = viewData.title(resources())
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The zero-based index from itemsIndexed is passed to the item view unchanged and reported
        // plus one on click; for example, the third item has index 2 and reports position 3.
        itemsIndexed(
            viewData.items,
        ) { listItemIndex, itemViewData ->
            ListTeaserItemView(
                modifier = Modifier
                    .restrictedContentWidth()
                    .padding(horizontal = AppTheme.dimensions.listTeaserItemHorizontalPadding.get(AppTheme.size)),
                viewData = itemViewData.copy(isNumbered = viewData.style == ListTeaserViewData.Style.Numbered),
                index = listItemIndex,
                isImageRightAligned = nl.pellatix.ui.compose.AppTheme.decorations.isImageRightAligned,
                onItemClickListener = {
                    // Positions are reported 1-based
                    onInteraction(ListInteraction.ItemClick(title, itemViewData, listItemIndex + 1, 1))
                },
            )

            // The load-more button follows the last item when more teasers are available
            if (listItemIndex == viewData.items.size - 1 && viewData.hasMoreTeasers) {
                // The button is drawn in the last item's slot, so it scrolls with that item; an
                // empty item list shows no button even when hasMoreTeasers is true.
                LoadMoreButton(loadMoreButtonViewData) {
                    // The whole view data is passed so the handler knows which list to extend.
                    onInteraction(ListInteraction.LoadMoreList(title, viewData))
                }
            }
        }
    }
}
