/*
 * Renders a feed list model as a vertical list, choosing the layout from the model's list teaser
 * style. The Timeline style is handed to a separate lazy content composable. The Numbered and
 * Thumbnail styles share one LazyColumn that draws each teaser and, below the last one, a
 * load-more button when more teasers exist. Teaser clicks and load-more requests leave only
 * through the onInteraction callback, and the caller supplies the scroll state.
 */
package nl.pellatix.edition.feed.ui.view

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
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.FeedListModel
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserStyle
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import nl.pellatix.edition.feed.ui.view.teasers.listteaser.ListTeaserItemView
import nl.pellatix.edition.feed.ui.view.teasers.timelines.TimelinesTeaserLazyContent
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.ui.teaserClicked
import nl.pellatix.ui.compose.AppTheme

@Composable
fun FeedResponseListLazyColumn(
    result: FeedListModel,
    onInteraction: (FeedInteraction) -> Unit,
    listState: LazyListState,
    moreButtonState: FeedMoreButtonState,
    title: String?
) {
    // Any style other than Timeline, Numbered or Thumbnail renders nothing, and the Timeline
    // branch is not given listState.
    when (result.listTeaserStyle) {
        ListTeaserStyle.Timeline -> TimelinesTeaserLazyContent(
            Modifier
                .fillMaxSize(),
            result,
            onInteraction,
            moreButtonState,
            title
        )

        // These two styles use the same layout and differ only in the isNumbered flag passed to
        // each item.
        ListTeaserStyle.Numbered,
        ListTeaserStyle.Thumbnail,
        -> FeedResponseListLazyColumnThumbnail(
            result,
            onInteraction,
            listState,
            moreButtonState,
            title
        )

        else -> Unit
    }
}

@Composable
private fun FeedResponseListLazyColumnThumbnail(
    result: FeedListModel,
    onInteraction: (FeedInteraction) -> Unit,
    lazyListState: LazyListState,
    moreButtonState: FeedMoreButtonState,
    title: String?
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null key, items are identified by their position in the list, and every item
        // reports the same null content type.
        itemsIndexed(
            items = result.listTeaser.listTeasers,
            key = null,
            contentType = { _, _ -> null }
        ) { index, listTeaser: ListTeaserItem ->
            ListTeaserItemView(
                item = listTeaser,
                isNumbered = result.listTeaserStyle == ListTeaserStyle.Numbered,
                isUrgent = false,
                index = index,
                isImageRightAligned = AppTheme.decorations.isImageRightAligned,
            ) {
                // The reported teaser position is 1-based, so the item at index 2 is tracked as
                // position 3; the section position is always 1, with the title as the section
                // name.
                listTeaser.teaserClicked(onInteraction,
                    TeaserPositionInFeedData(
                        teaserPosition = (index + 1),
                        sectionPosition = 1,
                        sectionName = title
                    ),
                    it.title
                )
            }

            // The button is drawn inside the last item's slot, so with 5 teasers it appears under
            // index 4. With an empty list no item runs, so no button shows even when
            // hasMoreTeasers is true.
            if (index == result.listTeaser.listTeasers.size - 1 && result.listTeaser.hasMoreTeasers) {
                BrandedFeedMoreButton(moreButtonState, title) {
                    // Loading continues from lastTeaserNumber, and the tracking map records the
                    // event as a button press for this list.
                    onInteraction(
                        FeedInteraction.LoadMoreList(
                            listName = title.toString(),
                            startPosition = result.listTeaser.lastTeaserNumber,
                            trackingData = mutableMapOf(
                                Pair("type", "button"),
                                Pair("list_name", title.toString()),
                                Pair("text", "meer $title")
                            )
                        )
                    )
                }
            }
        }
    }
}
