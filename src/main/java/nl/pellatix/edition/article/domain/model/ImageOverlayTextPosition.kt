/*
 * Places overlay text by pairing a horizontal and a vertical value, neither of them nullable.
 */
package nl.pellatix.edition.article.domain.model

data class ImageOverlayTextPosition(
    val horizontal: ImageOverlayTextPositionHorizontal,
    val vertical: ImageOverlayTextPositionVertical,
)
