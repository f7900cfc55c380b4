/*
 * Colour choices for overlay text; UNKNOWN is a third case beside WHITE and BLACK.
 */
package nl.pellatix.edition.article.domain.model

enum class ImageOverlayStyleTextColor {
    WHITE,
    BLACK,
    UNKNOWN,
}
