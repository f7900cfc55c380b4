/*
 * Image element of a teaser; every field except width may be null.
 */
package nl.pellatix.edition.feed.domain.model.teaser.element

data class TeaserImageElement(
    val image: TeaserImage?,
    val imageUrls: Map<String, String>?,
    val width: Double,
    val alignment: String?
) : AbstractTeaserElement()
