/*
 * Intro text element; value and colour may be null, width is a Double.
 */
package nl.pellatix.edition.feed.domain.model.teaser.element

data class TeaserIntroElement(
    val value: String?,
    val textColor: String?,
    val width: Double
) : AbstractTeaserElement()
