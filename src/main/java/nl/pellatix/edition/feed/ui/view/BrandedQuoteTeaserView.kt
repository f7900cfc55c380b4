/*
 * Shows a branded quote teaser by delegating to the default styled quote composable, adding
 * nothing of its own.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.single.QuoteTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.teasers.quote.styled.QuoteTeaserComposeDefault

@Composable
fun BrandedQuoteTeaserView(
    teaser: QuoteTeaser,
    sectionType: SectionType,
    onInteraction: (FeedInteraction) -> Unit,
    trackingData: TeaserPositionInFeedData
) {
    // Arguments are passed by position, so their order must match that composable's parameter
    // order.
    QuoteTeaserComposeDefault(teaser, sectionType, onInteraction, trackingData)
}
