/*
 * Turns a BasicTeaser domain model into the TeaserViewData.Basic the UI renders. Its content list
 * is mapped by the element mappers, and its colors and alignments are turned into a Decoration.
 * Feed position plus an optional brand id become TrackingData. The read-state flag and content
 * type become a read-state holder and an overlay icon.
 */
package nl.pellatix.edition.feed.ui.mapper

import nl.pellatix.edition.feature.component.model.Decoration
import nl.pellatix.edition.feature.component.model.OverlayIcon
import nl.pellatix.edition.feature.component.model.TeaserReadStateViewData
import nl.pellatix.edition.feature.component.model.TeaserViewData
import nl.pellatix.edition.feature.component.model.TrackingData
import nl.pellatix.edition.feed.domain.model.teaser.extra.DirectionalAlignment
import nl.pellatix.edition.feed.domain.model.teaser.extra.PositionAlignment
import nl.pellatix.edition.feed.domain.model.teaser.extra.TeaserTextPosition
import nl.pellatix.edition.feed.domain.model.teaser.single.AbstractTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.BasicTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.viewdata.RawColor

/**
 * Content stays null when the teaser has no element list. The tracking brand id is null when the
 * teaser carries no tracking data.
 */
internal fun BasicTeaser.toTeaserViewData(teaserPositionInFeedData: TeaserPositionInFeedData) = TeaserViewData.Basic(
    content = content?.mapToTeaserContentViewData(),
    decoration = getDecoration(),
    paidContent = paidContent,
    publishedAt = publishedAt,
    destination = teaserDestination,
    trackingData = teaserPositionInFeedData.toTrackingData(trackingData?.fromOtherMediaBrandId),
    readStateViewData = TeaserReadStateViewData(excludeFromReadState),
    overlayIcon = contentType.toOverlayIcon(),
)

/**
 * The when has no else branch, so a new ContentType must get a branch here. Only Video shows an
 * icon.
 */
private fun AbstractTeaser.ContentType.toOverlayIcon() = when (this) {
    AbstractTeaser.ContentType.Default -> OverlayIcon.None
    AbstractTeaser.ContentType.Video -> OverlayIcon.Video
}

fun TeaserPositionInFeedData.toTrackingData(uamBrandId: String?) = TrackingData(
    teaserPosition = teaserPosition,
    sectionPosition = sectionPosition,
    sectionName = sectionName,
    uamBrandId = uamBrandId,
)

/**
 * PositionAlignment.valueOf matches constant names exactly and is case-sensitive, so any other
 * textAlignment or imagePosition string throws IllegalArgumentException. A malformed
 * backgroundColor throws in hexToComposeColor. The gradient alignment stays null when there is no
 * textPosition.
 */
fun BasicTeaser.getDecoration() = Decoration(
    backgroundColor = backgroundColor?.let { RawColor(hexToComposeColor(it)) },
    heavyRuler = heavyRuler,
    overlayGradientAlignment = textPosition?.toDirectionalAlignment(),
    textAlignment = PositionAlignment.valueOf(textAlignment),
    imageAlignment = PositionAlignment.valueOf(imagePosition),
)

fun TeaserTextPosition.toDirectionalAlignment(): DirectionalAlignment {
    return DirectionalAlignment.fromDirections(horizontal, vertical)
}
