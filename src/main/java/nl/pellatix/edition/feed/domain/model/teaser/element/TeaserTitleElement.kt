/*
 * Title text element; value, colour and typographySet may be null, width cannot.
 */
package nl.pellatix.edition.feed.domain.model.teaser.element

data class TeaserTitleElement(
    val value: String?,
    val textColor: String?,
    val typographySet: String?,
    val width: Double
) : AbstractTeaserElement()
