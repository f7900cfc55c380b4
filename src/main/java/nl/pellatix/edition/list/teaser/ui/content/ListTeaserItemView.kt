/*
 * Draws one entry of a list of teasers in Compose: an optional divider above it, then a clickable
 * row with an image on one side and text content filling the rest. The item's read-history state
 * is remembered and applied as a modifier on the whole column. isImageRightAligned decides which
 * side of the row the image is placed on. ImageContent chooses between a numbered badge and a
 * thumbnail, and hasShortUrgencyDivider picks which content composable is used.
 */
package nl.pellatix.edition.list.teaser.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.list.teaser.ui.model.toReadHistoryItem
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.edition.ui.components.system.AppTheme as SystemAppTheme

/**
 * index is the item's zero-based position in the list. It hides the divider on the first entry and
 * supplies the number shown on numbered images.
 */
@Composable
fun ListTeaserItemView(
    modifier: Modifier = Modifier,
    viewData: ListTeaserItemViewData,
    contentAlignment: Alignment.Vertical = Alignment.Top,
    index: Int,
    isNoDividerBetweenImages: Boolean = false,
    isNumberedImageRound: Boolean = viewData.isImageRound,
    isImageRightAligned: Boolean = AppTheme.decorations.isImageRightAligned,
    onItemClickListener: (ListTeaserItemViewData) -> Unit
) {
    // Reading through the delegate means a change in the item's read-history state recomposes this
    // item.
    val readHistoryState by rememberReadHistoryState(viewData.toReadHistoryItem())

    Column(
        modifier = modifier.applyReadHistory(readHistoryState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val dividerThickness = SystemAppTheme.dimensions.listTeaserItemDividerThickness.get(SystemAppTheme.size)
        // A divider appears only between entries, never above the first one. It is also skipped
        // when the themed thickness for the current screen size is zero or less.
        if (index > 0 && dividerThickness > 0.dp) {
            Divider(
                modifier = Modifier.conditional(isNoDividerBetweenImages) {
                    val imageSize = if (viewData.isNumbered) {
                        val theme = SystemAppTheme
                        theme.dimensions.listTeaserItemNumberImageSize.get(theme.size)
                    } else {
                        SystemAppTheme.dimensions.listTeaserItemThumbnailImageSize.get(SystemAppTheme.size)
                    }

                    val padding: Dp =
                        imageSize + SystemAppTheme.dimensions.searchItemImageAndContentSpacing.get(SystemAppTheme.size)
                    // The inset goes on the side where the image sits in the Row below. It is on
                    // the end side for right-aligned images and on the start side otherwise.
                    if (isImageRightAligned) {
                        this.padding(end = padding)
                    } else {
                        this.padding(start = padding)
                    }
                },
                thickness = dividerThickness,
                color = AppTheme.colors.listTeaserItemDividerColor
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithBounce { onItemClickListener.invoke(viewData) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Round images are centred vertically beside the text, and other images stay pinned to
            // the top.
            val imageAlignment = with(viewData) { if (isImageRound) Alignment.CenterVertically else Alignment.Top }
            // A left-aligned image is emitted before the content. Its spacing goes on its end side
            // so that the gap sits between image and text.
            if (!isImageRightAligned) {
                val imageModifier = Modifier
                    .padding(end = SystemAppTheme.dimensions.searchItemImageAndContentSpacing.get(SystemAppTheme.size))
                    .align(imageAlignment)

                ImageContent(imageModifier, viewData.isNumbered, index, viewData.isImageRound, isNumberedImageRound, viewData)
            }

            if (viewData.hasShortUrgencyDivider) {
                // weight(1f) lets the content take all the width left over after the image is
                // measured.
                ListTeaserItemViewContentShortDividerWhenUrgent(
                    viewData = viewData,
                    modifier = Modifier
                        .weight(1f)
                        .align(contentAlignment)
                        .fillMaxWidth()
                )
            } else {
                ListTeaserItemViewContentDefault(
                    viewData = viewData,
                    modifier = Modifier
                        .weight(1f)
                        .align(contentAlignment)
                        .fillMaxWidth()
                )
            }

            // A right-aligned image is emitted after the content, with the spacing moved to its
            // start side.
            if (isImageRightAligned) {
                val imageModifier = Modifier
                    .padding(start = SystemAppTheme.dimensions.searchItemImageAndContentSpacing.get(SystemAppTheme.size))
                    .align(imageAlignment)

                // Only the right-aligned image passes true for withLogoErrorResource. The
                // left-aligned call keeps the default of false.
                ImageContent(imageModifier, viewData.isNumbered, index, viewData.isImageRound, isNumberedImageRound, viewData, true)
            }
        }
    }
}

@Composable
private fun ImageContent(
    modifier: Modifier,
    isNumbered: Boolean,
    index: Int,
    isImageRound: Boolean,
    isNumberedImageRound: Boolean,
    viewData: ListTeaserItemViewData,
    withLogoErrorResource: Boolean = false,
) {
    // Numbered items show index + 1, so index 2 displays 3. Their roundness comes from
    // isNumberedImageRound, which the caller can set apart from viewData.isImageRound, while
    // thumbnails use isImageRound.
    if (isNumbered) {
        ListTeaserItemViewNumberedImage(
            number = index + 1,
            modifier = modifier,
            showSubLabel = false || viewData.showSubLabel,
            isImageRound = isNumberedImageRound
        )
    } else {
        ListTeaserItemViewImage(
            title = viewData.title,
            imageViewData = viewData.image,
            modifier = modifier,
            isRound = isImageRound,
            withLogoErrorResource = withLogoErrorResource,
        )
    }
}
