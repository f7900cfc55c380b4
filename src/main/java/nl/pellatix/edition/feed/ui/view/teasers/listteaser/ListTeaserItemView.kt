/*
 * Renders one entry of a list teaser as a column: an optional divider, then a clickable row with
 * an image on the start or end side and the text content between. Read-history state is remembered
 * per item and applied to the whole column. The divider is drawn only for rows after the first and
 * only when the themed thickness is above zero. It can be inset on the image side so it starts or
 * ends where the text begins. The private ImageContent picks a numbered image or a thumbnail, so
 * both image placements share one code path.
 */
package nl.pellatix.edition.feed.ui.view.teasers.listteaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feed.domain.model.toReadHistoryItem
import nl.pellatix.edition.feed.ui.view.BrandedListTeaserItemViewContent
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.domain.hasLabelOrSubLabel
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.list.teaser.ui.content.ListTeaserItemViewNumberedImage
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState
import nl.pellatix.ui.compose.AppTheme as ComposeAppTheme

/**
 * @param isUrgent true if the item should appear as urgent.
 * @param isNoDividerBetweenImages true if the divider should be inset so it does not run beneath the images.
 * @param isImageRound true if images should be round.
 * @param isNumberedImageRound overrides [isImageRound] for numbered images
 * @param isImageRightAligned true if images should be end-aligned
 */
@Composable
fun ListTeaserItemView(
    item: ListTeaserItem,
    imageAlignment: Alignment.Vertical = Alignment.Top,
    contentAlignment: Alignment.Vertical = Alignment.Top,
    isNumbered: Boolean,
    isUrgent: Boolean = false,
    index: Int,
    isNoDividerBetweenImages: Boolean = false,
    isImageRound: Boolean = false,
    isNumberedImageRound: Boolean = isImageRound,
    isImageRightAligned: Boolean = false,
    onItemClickListener: (ListTeaserItem) -> Unit,
) {
    // The state is keyed on the item's read-history form, and its current value drives
    // applyReadHistory on the column modifier below.
    val readHistoryItemState = rememberReadHistoryState(item.toReadHistoryItem())

    Column(
        modifier = Modifier
            .restrictedContentWidth()
            .padding(horizontal = AppTheme.dimensions.listTeaserItemHorizontalPadding.get(AppTheme.size))
            .applyReadHistory(readHistoryItemState.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val dividerThickness = AppTheme.dimensions.listTeaserItemDividerThickness.get(AppTheme.size)
        // The first item (index 0) never gets a divider, and a themed thickness of 0.dp turns
        // dividers off for every item.
        if (index > 0 && dividerThickness > 0.dp) {
            BrandedDivider(
                modifier = Modifier.conditional(isNoDividerBetweenImages) {
                    // The inset uses the size of whichever image kind this row shows, so numbered
                    // and thumbnail rows line up with their own text.
                    val imageSize = if (isNumbered) {
                        AppTheme.dimensions.listTeaserItemNumberImageSize.get(AppTheme.size)
                    } else {
                        AppTheme.dimensions.listTeaserItemThumbnailImageSize.get(AppTheme.size)
                    }
                    // For example, an image size of 64dp plus 12dp spacing gives a 76dp inset,
                    // which is the same offset the image padding creates before the content.
                    val inset = imageSize + AppTheme.dimensions.searchItemImageAndContentSpacing.get(AppTheme.size)
                    // The inset goes on the side where the image sits, matching the branch that
                    // places ImageContent in the row.
                    if (isImageRightAligned) {
                        padding(end = inset)
                    } else {
                        padding(start = inset)
                    }
                },
                color = ComposeAppTheme.colors.listTeaserItemDividerColor,
                thickness = dividerThickness,
            )
        }

        // The whole row, image included, is the click target, and the click hands back the same
        // item this view was built for.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithBounce { onItemClickListener(item) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A start-aligned image comes before the content and is padded on its end, so the
            // spacing always faces the text.
            if (!isImageRightAligned) {
                ImageContent(
                    isNumbered = isNumbered,
                    index = index,
                    isImageRound = isImageRound,
                    isNumberedImageRound = isNumberedImageRound,
                    item = item,
                    imageModifier = Modifier
                        .padding(end = AppTheme.dimensions.searchItemImageAndContentSpacing.get(AppTheme.size))
                        .align(imageAlignment),
                )
            }
            // weight(1f) gives the content all the width the image leaves, so the image keeps its
            // own size on either side.
            BrandedListTeaserItemViewContent(
                item = item,
                modifier = Modifier
                    .weight(1f)
                    .align(contentAlignment)
                    .fillMaxWidth(),
                isNumbered = isNumbered,
                isUrgent = isUrgent,
            )
            if (isImageRightAligned) {
                // An end-aligned image is padded on its start and passes withLogoErrorResource =
                // true; the start-aligned call keeps the default false.
                ImageContent(
                    isNumbered = isNumbered,
                    index = index,
                    isImageRound = isImageRound,
                    isNumberedImageRound = isNumberedImageRound,
                    item = item,
                    imageModifier = Modifier
                        .padding(start = AppTheme.dimensions.searchItemImageAndContentSpacing.get(AppTheme.size))
                        .align(imageAlignment),
                    withLogoErrorResource = true,
                )
            }
        }
    }
}

/**
 * ImageContent shows a numbered image when isNumbered is set and otherwise a thumbnail. Numbered
 * images take isNumberedImageRound, and thumbnails take isImageRound.
 */
@Composable
private fun ImageContent(
    isNumbered: Boolean,
    index: Int,
    isImageRound: Boolean,
    isNumberedImageRound: Boolean,
    item: ListTeaserItem,
    imageModifier: Modifier,
    withLogoErrorResource: Boolean = false,
) {
    if (isNumbered) {
        // The shown number is one-based, so the item at index 0 displays 1.
        ListTeaserItemViewNumberedImage(
            number = index + 1,
            modifier = imageModifier,
            showSubLabel = item.hasLabelOrSubLabel(),
            isImageRound = isNumberedImageRound,
        )
    } else {
        ListTeaserItemViewImage(
            item = item,
            modifier = imageModifier,
            isRound = isImageRound,
            withLogoErrorResource = withLogoErrorResource,
        )
    }
}
