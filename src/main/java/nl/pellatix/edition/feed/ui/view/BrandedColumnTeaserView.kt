/*
 * Shows a branded column teaser by handing all drawing to the column teaser style with a
 * background. The section type and divider flag are passed on as given, so each caller decides
 * whether a divider shows.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.single.ColumnTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.teasers.columnteaser.styled.ColumnTeaserComposeViewWithBackground

@Composable
fun BrandedColumnTeaserView(
    teaser: ColumnTeaser,
    sectionType: SectionType,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    hasDivider: Boolean
) {
    ColumnTeaserComposeViewWithBackground(teaser, sectionType, trackingData, onInteraction, hasDivider)
}
