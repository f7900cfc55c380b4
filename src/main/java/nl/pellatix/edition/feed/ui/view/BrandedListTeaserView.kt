/*
 * Shows a branded list teaser group in the list teaser style with rounded images, a title line and
 * a more button. All five parameters pass through in the same order, and whether a divider shows
 * is left to the caller.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserGroup
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.teasers.listteaser.styled.ListTeaserComposeViewRoundedImageTitleLineAndMoreButton

@Composable
fun BrandedListTeaserView(
    teaser: ListTeaserGroup,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    sectionType: SectionType,
    hasDivider: Boolean
) {
    ListTeaserComposeViewRoundedImageTitleLineAndMoreButton(teaser, trackingData, onInteraction, sectionType, hasDivider)
}
