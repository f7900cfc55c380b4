/*
 * Horizontal placement of overlay text; UNKNOWN is a fourth case beside LEFT, CENTER and RIGHT.
 */
package nl.pellatix.edition.article.domain.model

enum class ImageOverlayTextPositionHorizontal {
    LEFT,
    CENTER,
    RIGHT,
    UNKNOWN,
}
