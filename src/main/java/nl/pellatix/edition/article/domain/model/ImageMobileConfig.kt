package nl.pellatix.edition.article.domain.model

/**
 * The crop rectangle of an image on a phone, in pixels of the original.
 */
data class ImageMobileConfig(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
