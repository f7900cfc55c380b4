/*
 * Holds an image source string with its integer width and height.
 */
package nl.pellatix.edition.feed.domain.model.teaser.element

data class TeaserImage(
    val imageSource: String,
    val width: Int,
    val height: Int
)
