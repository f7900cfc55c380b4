/*
 * Renders one styled list teaser as a vertical stack: an optional branded divider on top, a
 * tappable title row, one item row per teaser in the group, and a decorated bottom divider. The
 * title row shows the group title, a hairline that fills the leftover width, and an uppercase More
 * label. Taps go out through the single onInteraction callback: a tap on the header becomes a list
 * click, and a tap on an item goes through teaserClicked. Both carry tracking data derived from
 * the trackingData that was passed in.
 */
package nl.pellatix.edition.feed.ui.view.teasers.listteaser.styled

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feature.component.utils.fixedDarkModeTextColor
import nl.pellatix.edition.feature.feed.R
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserStyle
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserType
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.domain.model.tracking.toListTeaserHeaderTrackingInfo
import nl.pellatix.edition.feed.ui.view.toListTeaserTitleString
import nl.pellatix.edition.feed.ui.view.teasers.listteaser.ListTeaserItemView
import nl.pellatix.edition.feed.ui.view.teasers.listteaser.dividers.ListTeaserBottomDividerWithCentralAsset
import nl.pellatix.edition.list.teaser.ui.teaserClicked
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.screensize.adaptiveDp
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as UiAppTheme

@Composable
fun ListTeaserComposeViewRoundedImageTitleLineAndMoreButton(
    teaser: ListTeaserGroup,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    sectionType: SectionType,
    hasDivider: Boolean,
) {
    // Only DEFAULT sections get the container side padding; every other section type draws the
    // title row and items edge to edge. The top and bottom dividers use their own padding
    // regardless of section type.
    val horizontalPadding = if (sectionType == SectionType.DEFAULT) AppTheme.dimensions.teaserContainerHorizontalPadding.adaptiveDp else 0.dp

    // The outer column adds no side padding, so each child sets its own horizontal inset.
    Column(
        modifier = Modifier.padding(top = AppTheme.dimensions.listTeaserTopPadding.adaptiveDp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top divider is drawn only when hasDivider is true; the bottom divider further down
        // is always drawn.
        if (hasDivider) {
            BrandedDivider(
                Modifier.padding(horizontal = AppTheme.dimensions.teaserDividerHorizontalPadding.adaptiveDp),
                UiAppTheme.colors.listTeaserItemDividerColor,
                AppTheme.dimensions.listTeaserDividerThickness.adaptiveDp
            )
        }

        // Title Composable
        val title = teaser.title ?: ""
        // A null group title becomes the empty string here, and that same value is used for the
        // displayed text and for the header tracking info. The clickable modifier comes after the
        // paddings, so the tap area is the region inside them.
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.listTeaserTitleTopPadding.adaptiveDp)
                .clickableWithBounce {
                    // Without a listKey the tap sends nothing, because the ListClick needs a list
                    // id.
                    teaser.listKey?.let {
                        onInteraction(
                            FeedInteraction.ListClick(
                                title = title,
                                listId = it,
                                trackingData = trackingData.toListTeaserHeaderTrackingInfo(
                                    teaser,
                                    title
                                )
                            )
                        )
                    }
                },
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // The title is capped at 300dp and one line and is ellipsized beyond that. This keeps
            // room for the hairline and the More label on the same row.
            Text(
                text = title.toListTeaserTitleString(),
                modifier = Modifier
                    .widthIn(max = 300.dp),
                style = UiAppTheme.typography.listTeaser.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // With weight(1f), the hairline takes whatever width the title and More label leave,
            // with 16dp as its minimum. Because the row aligns children to the bottom, the bottom
            // padding lifts the line up toward the text.
            Divider(
                modifier = Modifier
                    .widthIn(min = 16.dp)
                    .weight(1f)
                    .padding(start = 2.dp, end = 4.dp)
                    .padding(bottom = AppTheme.dimensions.listTeaserTitleUnderlineBottomPadding.adaptiveDp),
                color = AppTheme.colors.textPrimary,
                thickness = 1.dp
            )
            // The More label has no click handler of its own; a tap on it is handled by the
            // row-wide clickable above.
            Text(
                text = stringResource(R.string.Feed_More_Button).uppercase(),
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.listTeaserTitleMoreBottomPadding.adaptiveDp),
                style = UiAppTheme.typography.listTeaser.more.copy(color = UiAppTheme.colors.listTeaserTitleColor.fixedDarkModeTextColor())
            )
        }

        // Teasers Composable
        Column(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // A null teasers list renders no item rows, but the title row and the bottom divider
            // still appear. The zero-based index is passed for numbering when the list style is
            // Numbered.
            teaser.teasers?.forEachIndexed { index, internalTeaser ->
                ListTeaserItemView(
                    item = internalTeaser,
                    imageAlignment = Alignment.CenterVertically,
                    contentAlignment = Alignment.CenterVertically,
                    isNumbered = (teaser.listStyle == ListTeaserStyle.Numbered),
                    isUrgent = (teaser.listTeaserType == ListTeaserType.Urgent),
                    index = index,
                    isNoDividerBetweenImages = true,
                    isImageRound = true
                ) {
                    // Tracking positions start at 1, so the first item (index 0) reports
                    // teaserPosition 1 and the third reports 3. All other fields of trackingData
                    // are kept as they are. The raw, possibly null group title is passed as
                    // listTitle, not the defaulted title.
                    it.teaserClicked(
                        onInteraction = onInteraction,
                        trackingData = trackingData.copy(teaserPosition = index + 1),
                        listTitle = teaser.title
                    )
                }
            }
        }

        // Bottom Divider
        ListTeaserBottomDividerWithCentralAsset(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.teaserDividerHorizontalPadding.adaptiveDp)
                .padding(bottom = AppTheme.dimensions.teaserContainerVerticalPadding.adaptiveDp),
            color = AppTheme.colors.textPrimary,
            thickness = AppTheme.dimensions.listTeaserDividerThickness.adaptiveDp,
            centralAssedResId = R.drawable.divider_center_icon_squares,
            lineCorrectionPaddingTop = 1.5.dp
        )
    }
}
