/*
 * Groups the overlay text position and colour, an optional bold flag and a gradient opacity held
 * as a Double.
 */
package nl.pellatix.edition.article.domain.model

data class ImageOverlayStyle(
    val textPosition: ImageOverlayTextPosition,
    val textColor: ImageOverlayStyleTextColor,
    val textBold: Boolean?,
    val gradientOpacity: Double,
)
