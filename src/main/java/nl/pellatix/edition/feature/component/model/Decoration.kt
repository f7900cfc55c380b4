package nl.pellatix.edition.feature.component.model

import nl.pellatix.edition.feed.domain.model.teaser.extra.DirectionalAlignment
import nl.pellatix.edition.feed.domain.model.teaser.extra.PositionAlignment
import nl.pellatix.edition.viewdata.RawColor

/**
 * How a teaser is dressed: its background, ruler, the gradient behind overlaid text and the
 * alignment of its text and image.
 */
data class Decoration(
    val backgroundColor: RawColor?,
    val heavyRuler: Boolean,
    val overlayGradientAlignment: DirectionalAlignment?,
    val textAlignment: PositionAlignment?,
    val imageAlignment: PositionAlignment?,
)
