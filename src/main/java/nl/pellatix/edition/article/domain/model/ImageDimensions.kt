package nl.pellatix.edition.article.domain.model

/**
 * The size of an image's original, in pixels.
 */
data class ImageDimensions(
    val width: Float,
    val height: Float,
)
