/*
 * A click flows through teaserClicked: the teaser's TrackingData becomes a tracking map via
 * createTrackingInfoTeaser, getFeedInteraction picks the interaction, and the caller's callback
 * receives it. The same identifier() key is used for that click and for the read state, so both
 * refer to one read-history entry.
 */
package nl.pellatix.edition.feature.component.behaviour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.model.TeaserViewData
import nl.pellatix.edition.feature.component.model.TrackingData
import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.tracking.createTrackingInfoTeaser
import nl.pellatix.readhistory.data.model.IReadHistoryItem
import nl.pellatix.readhistory.ui.ReadHistoryState

/**
 * Fires the teaser's interaction, with its tracking parameters and read-history key.
 */
fun teaserClicked(teaser: TeaserViewData.Basic, onInteraction: (FeedInteraction) -> Unit) {
    // An unknown destination yields null, and the early return means onInteraction is never
    // called.
    val interaction = getFeedInteraction(
        navigation = teaser.destination,
        readHistoryKey = teaser.readHistoryKey,
        teaserTrackingInfo = teaser.trackingData.toTrackingInfo(teaser),
    ) ?: return
    onInteraction(interaction)
}

@Composable
fun rememberReadHistoryState(teaser: TeaserViewData.Basic): State<ReadHistoryState?> =
    nl.pellatix.readhistory.ui.rememberReadHistoryState(item = teaser.toReadHistoryItem())

private val TeaserViewData.readHistoryKey: String get() = identifier()

/**
 * Adapts the teaser to the read-history library's item type; the exclusion flag comes from the
 * teaser's read-state data.
 */
private fun TeaserViewData.toReadHistoryItem() = object : IReadHistoryItem {
    override val readHistoryKey: String = this@toReadHistoryItem.readHistoryKey
    override val excludeFromReadState: Boolean = readStateViewData.excludeFromReadState
}

/**
 * shortId is set only for article destinations and externalUrl only for dossier and url ones, so a
 * game teaser sends neither; listTitle is always null.
 */
private fun TrackingData.toTrackingInfo(teaser: TeaserViewData) = createTrackingInfoTeaser(
    teaserPosition = teaserPosition,
    sectionPosition = sectionPosition,
    shortId = (teaser.destination as? TeaserDestination.Article)?.shortId,
    fromOtherMediaBrandId = uamBrandId,
    externalUrl = teaser.externalUrl,
    sectionName = sectionName,
    listTitle = null,
)

private val TeaserViewData.externalUrl: String?
    get() = when (val destination = destination) {
        is TeaserDestination.Dossier -> destination.externalUrl
        is TeaserDestination.Url -> destination.externalUrl
        else -> null
    }
