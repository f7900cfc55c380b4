/*
 * Label element whose label and sub-label each have their own colour; only subLabelOnNewLine and
 * width cannot be null.
 */
package nl.pellatix.edition.feed.domain.model.teaser.element

data class TeaserLabelElement(
    val label: String?,
    val labelColor: String?,
    val subLabel: String?,
    val subLabelColor: String?,
    val typographySet: String?,
    val subLabelOnNewLine: Boolean,
    val labelIconUrl: String?,
    val width: Double
) : AbstractTeaserElement()
