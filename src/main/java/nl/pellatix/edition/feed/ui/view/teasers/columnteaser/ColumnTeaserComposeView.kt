/*
 * Column teaser entry point that passes the teaser, section type, tracking data, interaction
 * callback and divider flag unchanged, in the same order, to BrandedColumnTeaserView, which does
 * all of the rendering.
 */
package nl.pellatix.edition.feed.ui.view.teasers.columnteaser

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.single.ColumnTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.BrandedColumnTeaserView

@Composable
@Suppress("LongParameterList")
fun ColumnTeaserComposeView(
    teaser: ColumnTeaser,
    sectionType: SectionType,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    hasDivider: Boolean,
) {
    BrandedColumnTeaserView(teaser, sectionType, trackingData, onInteraction, hasDivider)
}
