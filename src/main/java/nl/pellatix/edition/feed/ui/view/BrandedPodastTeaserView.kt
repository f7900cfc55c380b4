package nl.pellatix.edition.feed.ui.view

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.single.PodcastTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.teasers.podcast.PodcastTeaserComposeView

/**
 * Branded variant of the podcast teaser; it differs from the plain view only by forcing isBorderAlwaysVisible
 * on, so every other argument passes through unchanged.
 */
@Composable
fun BrandedPodcastTeaserView(
    teaser: PodcastTeaser,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    sectionType: SectionType,
    hasDivider: Boolean,
) {
    // Named arguments keep this call correct if the parameter order of PodcastTeaserComposeView
    // changes.
    PodcastTeaserComposeView(
        teaser = teaser,
        trackingData = trackingData,
        onInteraction = onInteraction,
        sectionType = sectionType,
        hasDivider = hasDivider,
        isBorderAlwaysVisible = true,
    )
}
