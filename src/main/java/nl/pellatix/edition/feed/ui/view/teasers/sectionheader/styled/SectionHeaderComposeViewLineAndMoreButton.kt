/*
 * Draws a section header as one clickable row: the section title, a horizontal line filling the
 * space between, and an uppercase "More" label. Tapping anywhere in the row reports a FeedClick to
 * the caller's onInteraction callback, with 1-based tracking positions built from the zero-based
 * tile and section indices. Padding comes from AppTheme dimensions resolved for the current
 * AppTheme.size, so spacing varies with screen size.
 */
package nl.pellatix.edition.feed.ui.view.teasers.sectionheader.styled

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
import nl.pellatix.edition.feature.component.utils.fixedDarkModeTextColor
import nl.pellatix.edition.feature.feed.R
import nl.pellatix.edition.feed.domain.model.Section
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.domain.model.tracking.toSectionHeaderTackingInfo
import nl.pellatix.edition.feed.ui.view.toSectionTitleString
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as ComposeAppTheme

@Composable
fun SectionHeaderComposeViewLineAndMoreButton(
    section: Section,
    onInteraction: (FeedInteraction) -> Unit,
    tileIndex: Int,
    sectionIndex: Int
) {
    // The outer column adds the size-dependent top gap and a fixed 16dp side margin around the
    // row.
    Column(
        modifier = Modifier
            .restrictedContentWidth(false)
            .padding(top = AppTheme.dimensions.sectionHeaderTopPadding.get(AppTheme.size))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null section name becomes an empty string here, so the title text and the FeedClick
        // label never receive null.
        val sectionName = section.name.orEmpty()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp)
                .clickableWithBounce {
                    // Tracking positions are 1-based, so tileIndex 0 and sectionIndex 2 are
                    // reported as tile 1 in section 3; the raw nullable section.name is passed
                    // here rather than the defaulted sectionName.
                    val position = TeaserPositionInFeedData(tileIndex + 1, sectionIndex + 1, section.name)
                    onInteraction(
                        FeedInteraction.FeedClick(sectionName, section.id, position.toSectionHeaderTackingInfo(section))
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The title is capped at 300dp wide and two lines, ending in an ellipsis, so a long
            // name cannot push the divider and the "More" label out of the row.
            Text(
                text = sectionName.toSectionTitleString(),
                modifier = Modifier
                    .widthIn(max = 300.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ComposeAppTheme.typography.feedExtras.sectionTitle.copy(
                    color = ComposeAppTheme.colors.sectionTitleTextColor.fixedDarkModeTextColor()
                )
            )
            // weight(1f) lets the line take all width left after both texts, but never less than
            // 16dp. Because the row aligns children to the bottom, the extra bottom padding raises
            // the line above the text bottoms.
            Divider(
                modifier = Modifier
                    .widthIn(min = 16.dp)
                    .weight(1f)
                    .padding(
                        start = AppTheme.dimensions.sectionHeaderTitleMoreDividerStartPadding.get(AppTheme.size),
                        end = AppTheme.dimensions.sectionHeaderTitleMoreDividerEndPadding.get(AppTheme.size)
                    )
                    .padding(bottom = AppTheme.dimensions.sectionHeaderTitleUnderlineBottomPadding.get(AppTheme.size)),
                color = AppTheme.colors.textPrimary,
                thickness = 1.dp
            )
            // This label has no click handler of its own; a tap on it is handled by the row's
            // clickableWithBounce handler.
            Text(
                text = stringResource(R.string.Feed_More_Button).uppercase(),
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.sectionHeaderTitleMoreBottomPadding.get(AppTheme.size)),
                style = ComposeAppTheme.typography.feedExtras.moreButtonInTitle.copy(
                    color = ComposeAppTheme.colors.sectionTitleTextColor.fixedDarkModeTextColor()
                )
            )
        }
    }
}
