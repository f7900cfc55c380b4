/*
 * Renders one feed tile by checking its runtime type inside a Box that carries the caller's
 * modifier. Advertisement tiles draw only when the config map has an entry for their slot, and
 * push-box tiles draw their category box. Teaser and teaser-group tiles go to per-kind teaser
 * views. Group tiles pass through a second dispatch on the group kind, and a duo group can fall
 * back to the single-teaser dispatch for each side. Tracking data, the interaction callback,
 * section type and divider flag are handed down to whichever chosen view accepts them.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.teaser.basic.BasicTeaserComposeView
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.group.AbstractTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.group.DuoTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.single.AbstractTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.BalconyTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.BasicTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.ColumnTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.ImageTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.PodcastTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.QuoteTeaser
import nl.pellatix.edition.feed.domain.model.tile.AbstractTile
import nl.pellatix.edition.feed.domain.model.tile.AdvertisementTile
import nl.pellatix.edition.feed.domain.model.tile.PushBoxTile
import nl.pellatix.edition.feed.domain.model.tile.TeaserGroupTile
import nl.pellatix.edition.feed.domain.model.tile.TeaserTile
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.mapper.toTeaserViewData
import nl.pellatix.edition.feed.ui.view.teasers.AdTeaserComposeView
import nl.pellatix.edition.feed.ui.view.teasers.PushBoxTileComposeView
import nl.pellatix.edition.feed.ui.view.teasers.columnteaser.ColumnTeaserComposeView
import nl.pellatix.edition.feed.ui.view.teasers.duo.DuoTeaserComposeView
import nl.pellatix.edition.feed.ui.view.teasers.imageteaser.ImageTeaserComposeView
import nl.pellatix.edition.feed.ui.view.teasers.quote.QuoteTeaserComposeView

/**
 * The if/else chain takes the first type that matches, and a tile matching no branch leaves the
 * Box empty. hasDivider follows the defaulted type parameter but has no default itself, so a
 * positional call must also pass type, or else name hasDivider.
 */
@Composable
fun FeedTileItemView(
    modifier: Modifier,
    tile: AbstractTile,
    advertisementConfig: Map<String, String>,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    type: SectionType = SectionType.DEFAULT,
    hasDivider: Boolean
) {
    Box(modifier = modifier) {
        if (tile is AdvertisementTile) {
            // Ads are only shown when a config entry exists for their slot
            val ad = advertisementConfig[tile.ad.slotName]
            // The string found for the slot is passed on as the ad config, and the slot name is
            // passed separately to the ad view.
            ad?.also {
                AdTeaserComposeView(
                    slotName = tile.ad.slotName,
                    config = it,
                    hasDivider = hasDivider
                )
            }
        } else if (tile is PushBoxTile) {
            // Keyed on the tile, so a different tile instance rebuilds the derived state. For the
            // same tile, the value is recomputed only when snapshot state read by pushCategoryBox
            // changes.
            val teaserState =
                remember(tile) { derivedStateOf { tile.pushCategoryBox } }
            PushBoxTileComposeView(pushBoxTeaser = teaserState.value)
        } else if (tile is TeaserTile) {
            val teaser = tile.teaser
            TeaserComposeView(teaser, onInteraction, type, trackingData, hasDivider)
        } else if (tile is TeaserGroupTile) {
            val group = tile.group
            TeaserGroupComposeView(group, trackingData, onInteraction, type, hasDivider)
        }
    }
}

/**
 * Only list and duo groups are handled; any other group kind draws nothing.
 */
@Composable
private fun TeaserGroupComposeView(
    group: AbstractTeaserGroup,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    type: SectionType,
    hasDivider: Boolean
) {
    if (group is ListTeaserGroup) {
        BrandedListTeaserView(
            group,
            trackingData,
            onInteraction,
            type,
            hasDivider
        )
    } else if (group is DuoTeaserGroup) {
        RenderDuoTeaser(
            group,
            onInteraction,
            type,
            trackingData,
            hasDivider
        )
    }
}

/**
 * Only BasicTeaser is first mapped to view data with the tracking data folded in; the other kinds
 * receive the model and tracking data as separate arguments. The balcony and quote views take no
 * divider flag. Teaser kinds outside these six draw nothing.
 */
@Composable
private fun TeaserComposeView(
    teaser: AbstractTeaser,
    onInteraction: (FeedInteraction) -> Unit,
    type: SectionType,
    trackingData: TeaserPositionInFeedData,
    hasDivider: Boolean
) {
    if (teaser is BasicTeaser) {
        BasicTeaserComposeView(
            teaser.toTeaserViewData(trackingData),
            onInteraction,
            type,
            hasDivider
        )
    } else if (teaser is ColumnTeaser) {
        ColumnTeaserComposeView(
            teaser,
            type, trackingData,
            onInteraction,
            hasDivider
        )
    } else if (teaser is BalconyTeaser) {
        BrandedBalconyTeaserComposeView(
            teaser,
            onInteraction,
            trackingData
        )
    } else if (teaser is QuoteTeaser) {
        QuoteTeaserComposeView(
            teaser,
            type,
            onInteraction,
            trackingData
        )
    } else if (teaser is PodcastTeaser) {
        BrandedPodcastTeaserView(
            teaser,
            trackingData,
            onInteraction,
            type,
            hasDivider
        )
    } else if (teaser is ImageTeaser) {
        ImageTeaserComposeView(
            teaser,
            type, trackingData,
            onInteraction,
            hasDivider
        )
    }
}

/**
 * The combined duo view is chosen only when both sides are BasicTeaser, and it receives no section
 * type. A null side fails the is check, so a group with a missing side takes the fallback path.
 */
@Composable
fun RenderDuoTeaser(
    teaser: DuoTeaserGroup,
    onInteraction: (FeedInteraction) -> Unit,
    sectionType: SectionType,
    trackingData: TeaserPositionInFeedData,
    hasDivider: Boolean
) {
    // For example, a basic left teaser with an image right teaser fails this check. The basic view
    // and then the image view are emitted, each through the single-teaser dispatch.
    if (teaser.leftTeaser is BasicTeaser && teaser.rightTeaser is BasicTeaser) {
        DuoTeaserComposeView(teaser, trackingData, onInteraction, hasDivider)
    } else {
        // Mixed duo groups fall back to rendering each teaser on its own
        teaser.leftTeaser?.also {
            // A null side is skipped, so a group with both sides null emits nothing.
            TeaserComposeView(it, onInteraction, sectionType, trackingData, hasDivider)
        }
        teaser.rightTeaser?.also {
            TeaserComposeView(it, onInteraction, sectionType, trackingData, hasDivider)
        }
    }
}
