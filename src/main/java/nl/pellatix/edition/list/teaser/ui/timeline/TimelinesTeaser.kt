/*
 * Renders a list of teasers as a vertical timeline inside a lazy column, with an optional
 * load-more button after the last teaser. TimelinesTeaserList walks the items, works out from each
 * index whether another item follows, and passes that flag to TimelinesTeaserItemContent. The item
 * content uses the flag to decide whether to draw the item separator, and also hands it to
 * TimelineDot. Each item shows its publish time via PublishedAtRow, a title with an optional
 * inline paid badge, and a square image via ListTeaserImage. Clicks on items and on the load-more
 * button go back to the caller as ListInteraction values that carry the list title, which is
 * resolved once per composition.
 */
package nl.pellatix.edition.list.teaser.ui.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import nl.pellatix.common.dateformatter.parseDate
import nl.pellatix.edition.list.teaser.R
import nl.pellatix.edition.list.teaser.ui.ListInteraction
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserViewData
import nl.pellatix.edition.ui.components.image.AkamaiImage
import nl.pellatix.edition.ui.components.image.AkamaiImageType
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.load.LoadMoreButton
import nl.pellatix.edition.ui.components.load.LoadMoreButtonViewData
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.viewdata.resources
import nl.pellatix.readhistory.ui.ReadHistoryState
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.icon.dpg
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper

/**
 * Draws one timeline entry: a dot column on the left and a clickable column holding the time, the
 * title, the image and, when hasNext is true, a separator.
 */
@Composable
private fun TimelinesTeaserItemContent(
    modifier: Modifier = Modifier,
    viewData: ListTeaserItemViewData,
    hasNext: Boolean = false,
    onItemClickListener: () -> Unit,
) {
    // IntrinsicSize.Min sizes the row to its content's height, so the fillMaxHeight dot column
    // stretches down the full entry rather than collapsing or filling the whole list.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
    ) {
        TimelineDot(
            Modifier
                .fillMaxHeight()
                .padding(end = 12.dp),
            hasNext = hasNext,
            pointColor = AppTheme.colors.textPrimary,
            dashedLineColor = AppTheme.colors.textPrimary,
            pointShape = AppTheme.decorations.timelineDecoration.timePointShape,
            pointBackground = AppTheme.colors.timelineTeaserTimeDotColor,
        )

        // Only this column is clickable; the dot column next to it does not react to taps.
        Column(
            Modifier
                .clickableWithBounce {
                    onItemClickListener()
                }
                .fillMaxWidth()
                .padding(bottom = AppTheme.decorations.timelineDecoration.bottomItemPadding),
        ) {
            PublishedAtRow(viewData = viewData, readHistory = null)
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .applyReadHistory(null),
                verticalAlignment = Alignment.Top,
            ) {
                val textStyle = AppTheme.typography.timelineTeaser.title
                val textAnnotations = AnnotatedString.Builder().apply {
                    withStyle(textStyle.toSpanStyle()) {
                        // The trailing space keeps the inline paid badge from touching the last
                        // word of the title.
                        append("${viewData.title} ")
                    }
                    if (PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(viewData.isPaidContent)) {
                        // Compose draws this placeholder only if the map passed as inlineContent
                        // below has an entry under this same id.
                        appendInlineContent(id = "paidBadgeId")
                    }
                }.toAnnotatedString()
                // weight(1f) lets the title take the width that is left over after the fixed-size
                // image box and its 8 dp gap.
                Text(
                    text = textAnnotations,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .applyReadHistory(null),
                    lineHeight = textStyle.lineHeight,
                    inlineContent = PaidContentBadgeInlineTextHelper.paidInlineContentMap(viewData.isPaidContent),
                )
                // The box keeps its size even when ListTeaserImage draws nothing, so every title
                // wraps at the same width.
                Box(
                    modifier = Modifier.size(AppTheme.decorations.timelineDecoration.imageSize)
                ) {
                    ListTeaserImage(viewData.image)
                }
            }
            // With hasNext false, the last entry in the list gets no separator below it.
            if (hasNext) {
                AppTheme.decorations.timelineDecoration.Separator(
                    Modifier
                )
            }
        }
    }
}

/**
 * Picks how to load the teaser image from its subtype; null or any other subtype leaves the space
 * empty.
 */
@Composable
private fun ListTeaserImage(image: ListTeaserItemViewData.Image?) {
    when (image) {
        is ListTeaserItemViewData.Image.Akamai -> {
            AkamaiImage(
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                imageType = AkamaiImageType.ResizeWidth(
                    imageId = image.id,
                    width = with(LocalDensity.current) {
                        // Converts the box size from dp to pixels for the current screen, so the
                        // requested image width matches what is drawn; for example, 80 dp at
                        // density 2.0 requests 160 px.
                        AppTheme.decorations.timelineDecoration.imageSize.toPx().toInt()
                    },
                    seoSlug = image.seoSlug
                ),
                previewPlaceholderImage = Icons.dpg.logo.logoPlaceholderSquareDrawable,
            )
        }

        is ListTeaserItemViewData.Image.Url -> {
            ImagePresenter(
                image = image.url,
                modifier = Modifier.fillMaxSize(),
                placeholderImageResource = Icons.dpg.logo.logoPlaceholderSquareDrawable,
            )
        }

        null -> {}

        else -> {}
    }
}

/**
 * Builds the lazy list: one keyed entry per teaser, then the load-more entry when more teasers are
 * available.
 */
@Composable
fun TimelinesTeaserList(
    viewData: ListTeaserViewData,
    loadMoreButtonViewData: LoadMoreButtonViewData,
    onInteraction: (ListInteraction) -> Unit,
) {
    // Whether the item at [index] is followed by another item in the list.
    fun hasNext(
        viewData: ListTeaserViewData,
        index: Int,
    ) = (index < viewData.items.lastIndex)

    // Resolved once here and captured by every click lambda below, so all interactions report the
    // same title.
    val listTitle = viewData.title(resources())
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each item is keyed by shortId, which must be unique because a lazy column rejects
        // duplicate keys. For three items, lastIndex is 2, so hasNext is true at index 0 and 1 and
        // false at index 2. For an empty list, lastIndex is -1 and no items are added.
        viewData.items.forEachIndexed { index, item ->
            item(key = item.shortId) {
                Box(modifier = Modifier.restrictedContentWidth()) {
                    TimelinesTeaserItemContent(
                        viewData = item,
                        hasNext = hasNext(
                            viewData = viewData,
                            index = index
                        ),
                        onItemClickListener = {
                            onInteraction(
                                ListInteraction.ItemClick(
                                    listTitle = listTitle,
                                    itemViewData = item,
                                    teaserPosition = index + 1,
                                    sectionPosition = 1
                                )
                            )
                        },
                    )
                }
            }
        }
        // The load-more entry has no key and always comes after every teaser. Its click passes the
        // whole list view data along.
        if (viewData.hasMoreTeasers) {
            item {
                LoadMoreButton(
                    viewData = loadMoreButtonViewData,
                    onClick = {
                        onInteraction(
                            ListInteraction.LoadMoreList(
                                listTitle = listTitle,
                                viewData = viewData,
                            )
                        )
                    }
                )
            }
        }
    }
}

/**
 * Shows the formatted publish time above the title. A null publishedAt yields an empty string, so
 * the row still takes its place in the layout.
 */
@Composable
private fun PublishedAtRow(
    viewData: ListTeaserItemViewData,
    readHistory: ReadHistoryState?,
) {
    Row(
        Modifier
            .applyReadHistory(readHistory),
        verticalAlignment = Alignment.Top,
    ) {
        // parseDate takes the localized suffix string resource, which is fetched during
        // composition and so follows the current locale.
        Text(
            text = viewData.publishedAt?.parseDate(stringResource(id = R.string.TimelineTeaser_publishedat_uur_postfix)) ?: "",
            style = AppTheme.typography.timelineTeaser.publishTime,
        )
    }
}
