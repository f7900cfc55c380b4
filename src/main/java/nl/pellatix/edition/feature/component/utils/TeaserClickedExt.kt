/*
 * Builds a FeedInteraction from the teaser's destination, read-history key and position-based
 * tracking info, then hands it to the onInteraction callback.
 */
package nl.pellatix.edition.feature.component.utils

import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.behaviour.getFeedInteraction
import nl.pellatix.edition.feed.domain.model.teaser.single.AbstractTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.domain.model.tracking.toTrackingInfo

/**
* Fires onClick event with correct navigation type for this teaser
*/
fun AbstractTeaser.teaserClicked(
    onInteraction: (FeedInteraction) -> Unit,
    trackingData: TeaserPositionInFeedData,
) {
    // When getFeedInteraction returns null, the elvis return leaves the function before
    // onInteraction runs, so the click is dropped without notice.
    val readHistoryKey = readHistoryKey
    onInteraction(
        getFeedInteraction(
            navigation = teaserDestination,
            readHistoryKey = readHistoryKey,
            teaserTrackingInfo = toTrackingInfo(teaserPositionInFeedData = trackingData)
        )
            ?: return
    )
}
