/*
 * Shows a feed list's teasers as a vertical timeline inside a LazyColumn.
 * TimelinesTeaserLazyContent maps each list teaser to a timeline UI model, keeps the source item
 * next to it, and emits one lazy row for each teaser that maps to a non-null model. When the list
 * reports more teasers, it adds a "more" button after the rows. TimelinesTeaserItemContent draws
 * each row: a marker column with a time point and an optional dashed connector, then a clickable
 * column with the publish time, the title with an optional paid badge, and a square image. Item
 * clicks and load-more requests leave through the onInteraction callback as FeedInteraction
 * values.
 */
package nl.pellatix.edition.feed.ui.view.teasers.timelines

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import nl.pellatix.common.dateformatter.parseDate
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.feed.R
import nl.pellatix.edition.feed.domain.model.FeedListModel
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import nl.pellatix.edition.feed.ui.view.BrandedFeedMoreButton
import nl.pellatix.edition.feed.ui.view.toListTeaserItemTitleString
import nl.pellatix.edition.feed.ui.view.teasers.timelines.model.TimelinesTeaserItemUiModel
import nl.pellatix.edition.feed.ui.view.teasers.timelines.model.mapToTimelineFromListResponse
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.ui.teaserClicked
import nl.pellatix.edition.list.teaser.ui.timeline.DashedLine
import nl.pellatix.edition.list.teaser.ui.timeline.TimePoint
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.icon.dpg
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper

/**
 * Draws one timeline entry. The single hasNext flag drives three things together: the dashed
 * connector, the selected state of the time point, and the separator under the text.
 */
@Composable
private fun TimelinesTeaserItemContent(
    modifier: Modifier = Modifier,
    model: TimelinesTeaserItemUiModel,
    hasNext: Boolean = false,
    onItemClickListener: () -> Unit
) {
    // IntrinsicSize.Min gives the row the height of its tallest child. The marker Box's
    // fillMaxHeight then matches the text column, so the dashed line runs the full height of the
    // entry and reaches the next one.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The read-history state is remembered for each model. It is applied to the time point,
        // the publish-time row, the title row and the title text, so all of them reflect whether
        // the item was read.
        val readHistoryState by rememberReadHistoryState(model)
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(end = 12.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The last entry gets no connector because nothing follows it below.
            if (hasNext) {
                DashedLine(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = AppTheme.colors.colorNumberedListNumberTextColor
                )
            }
            // The time point is declared after the dashed line, so the Box draws it on top of the
            // line at the top centre.
            val newTimePointModifier = Modifier.applyReadHistory(readHistoryState)
            TimePoint(
                timePointModifier = newTimePointModifier,
                timePointBorderColor = AppTheme.colors.textPrimary,
                timePointColor = AppTheme.colors.background,
                timePointShape = AppTheme.decorations.timelineDecoration.timePointShape,
                timePointSelected = hasNext,
            )
        }
        Column(
            modifier = Modifier
                .clickableWithBounce(onClick = { onItemClickListener() })
                .fillMaxWidth()
                .padding(
                    top = Spacing.x075,
                    bottom = AppTheme.decorations.timelineDecoration.bottomItemPadding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.applyReadHistory(readHistoryState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The hour suffix is read from a string resource and passed into parseDate, which
                // builds the displayed publish time.
                Text(
                    text = model.publishedAt.parseDate(
                        publishedAtHoursSuffix = stringResource(R.string.TimelineTeaser_publishedat_uur_postfix),
                    ),
                    style = AppTheme.typography.timelineTeaser.publishTime,
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .applyReadHistory(readHistoryState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val paidContent = model.paidContent
                val titleStyle = AppTheme.typography.timelineTeaser.title

                // weight(1f) gives the title all the width that the fixed-size image box leaves
                // free.
                Text(
                    text = buildAnnotatedString {
                        withStyle(titleStyle.toSpanStyle()) {
                            // The trailing space keeps the inline paid badge from touching the
                            // last word of the title.
                            append(model.title.toListTeaserItemTitleString() + " ")
                        }
                        // The "paidBadgeId" placeholder is resolved through the inlineContent map
                        // passed below. Both come from PaidContentBadgeInlineTextHelper for the
                        // same paidContent, so the id and the map stay consistent.
                        if (PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(
                                paidContent
                            )
                        ) {
                            appendInlineContent("paidBadgeId")
                        }
                    },
                    modifier = Modifier
                        .weight(weight = 1.0f)
                        .padding(end = 8.dp)
                        .applyReadHistory(readHistoryState),
                    lineHeight = titleStyle.lineHeight,
                    inlineContent = PaidContentBadgeInlineTextHelper.paidInlineContentMap(paidContent)
                )
                Box(
                    modifier = Modifier
                        .size(AppTheme.decorations.timelineDecoration.imageSize),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A null image or image source is passed as an empty string, with the square
                    // logo placeholder supplied alongside it.
                    ImagePresenter(
                        model.image?.imageSource.orEmpty(),
                        modifier = Modifier.fillMaxSize(),
                        placeholderImageResource = Icons.dpg.logo.logoPlaceholderSquareDrawable
                    )
                }
            }
            // The separator is drawn only between entries, never after the last one.
            if (hasNext) {
                AppTheme.decorations.timelineDecoration.Separator(Modifier)
            }
        }

    }
}

/**
 * Builds the lazy timeline for one feed list and routes item clicks and load-more clicks to
 * onInteraction. The title is used both for tracking and for the more button.
 */
@Composable
fun TimelinesTeaserLazyContent(
    modifier: Modifier = Modifier,
    result: FeedListModel,
    onInteraction: (FeedInteraction) -> Unit,
    moreButtonState: FeedMoreButtonState,
    title: String? = null
) {
    // Each teaser is paired with its original ListTeaserItem, because the click handler needs the
    // source item while the row is drawn from the mapped model. The mapping may return null.
    val items = result.listTeaser.listTeasers.map { listItem ->
        listItem.mapToTimelineFromListResponse() to listItem
    }
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unmapped entries are skipped but still use up an index, so positions and hasNext refer
        // to the full list. Example: with three teasers where the middle one maps to null, rows
        // appear for index 0 and index 2, tracked as positions 1 and 3.
        items.forEachIndexed { index, teaser ->
            teaser.first?.let { timeline ->
                item(
                    key = timeline.id,
                ) {
                    Box(
                        modifier = Modifier.restrictedContentWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        TimelinesTeaserItemContent(
                            model = timeline,
                            hasNext = hasNext(items = items, index = index),
                            onItemClickListener = {
                                val listItemData = TeaserPositionInFeedData(
                                    index + 1,
                                    1,
                                    title
                                )
                                teaser.second.teaserClicked(onInteraction,
                                    listItemData,
                                    timeline.title
                                )
                            }
                        )
                    }
                }
            }
        }
        // The more button is added as one extra lazy item after all the teaser rows.
        if (result.listTeaser.hasMoreTeasers) {
            item {
                BrandedFeedMoreButton(
                    state = moreButtonState,
                    title = title,
                    onClick = {
                        val buttonData = mutableMapOf("type" to "button", "list_name" to "$title", "text" to "meer $title")
                        onInteraction.invoke(
                            FeedInteraction.LoadMoreList(
                                listName = "$title",
                                startPosition = result.listTeaser.lastTeaserNumber,
                                buttonData
                            )
                        )
                    },
                )
            }
        }
    }
}

/**
 * Returns true for every index except the last. With three items, lastIndex is 2, so indices 0 and
 * 1 give true and index 2 gives false. With a single item, index 0 gives false.
 */
private fun hasNext(
    items: List<Pair<TimelinesTeaserItemUiModel?, ListTeaserItem>>,
    index: Int
): Boolean {
    return index < items.lastIndex
}
