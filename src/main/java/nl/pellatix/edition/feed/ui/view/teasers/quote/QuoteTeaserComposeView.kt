/*
 * Renders a quote teaser in the feed by handing every argument unchanged to
 * BrandedQuoteTeaserView.
 */
package nl.pellatix.edition.feed.ui.view.teasers.quote

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.single.QuoteTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.BrandedQuoteTeaserView

@Composable
fun QuoteTeaserComposeView(
    teaser: QuoteTeaser,
    sectionType: SectionType,
    onInteraction: (FeedInteraction) -> Unit,
    trackingData: TeaserPositionInFeedData
) {
    // No layout, state or interaction handling is added here; the callback and tracking data reach
    // the branded view as given.
    BrandedQuoteTeaserView(teaser, sectionType, onInteraction, trackingData)
}
