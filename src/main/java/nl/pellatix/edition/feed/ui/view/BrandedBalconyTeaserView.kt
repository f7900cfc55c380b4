/*
 * Shows a branded balcony teaser in the round-icon, divider and top-padding balcony style, and
 * passes the teaser, interaction callback and feed position data through unchanged.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.teaser.single.BalconyTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.teasers.balcony.BalconyTeaserComposeViewRoundIconDividerWithTopPadding

@Composable
fun BrandedBalconyTeaserComposeView(
    teaser: BalconyTeaser,
    onInteraction: (FeedInteraction) -> Unit,
    trackingData: TeaserPositionInFeedData
) {
    BalconyTeaserComposeViewRoundIconDividerWithTopPadding(teaser, onInteraction, trackingData)
}
