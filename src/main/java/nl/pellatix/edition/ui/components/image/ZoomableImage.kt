/*
 * ImageInteraction case carrying two snap-back flags, both defaulted when omitted.
 */
package nl.pellatix.edition.ui.components.image

data class ZoomableImage(
    val zoomSnapBack: Boolean = false,
    val zoomAnimateSnapBack: Boolean = true
): ImageInteraction()
