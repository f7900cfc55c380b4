/*
 * Data for one image: imageId and seoSlug are required, and every other field may be null.
 */
package nl.pellatix.edition.article.domain.model

data class Image(
    val imageId: Int,
    val seoSlug: String,
    val alt: String?,
    val credits: String?,
    val caption: String?,
    val mobile: ImageMobileConfig?,
    val originalDimensions: ImageDimensions?,
)
