/*
 * Groups the text overlay settings of an image teaser, from position and gradient to labels, title
 * and alignment, each of which may be null.
 */
package nl.pellatix.edition.feed.domain.model.teaser.extra

import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement

/**
 * intro is private, so only this class can read it.
 */
data class ImageTeaserText(
    val position: TeaserTextPosition?,
    val gradientColorRgba: ColorRgba?,
    val labels: TeaserLabelElement?,
    val title: TeaserTitleElement?,
    private val intro: TeaserIntroElement?,
    val alignment: String?,
)
