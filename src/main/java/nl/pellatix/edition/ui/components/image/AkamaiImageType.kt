/*
 * Describes the kinds of image request that AkamaiViewModel turns into URL paths. Each variant
 * carries the image id, the SEO slug and only the size, focal-point or crop values that its own
 * path shape uses.
 */
package nl.pellatix.edition.ui.components.image

sealed class AkamaiImageType {
    data class Crop protected constructor(
        val imageId: Int,
        val width: Int,
        val height: Int,
        val seoSlug: String,
    ) : AkamaiImageType()

    data class ResizeWidth(
        val imageId: Int,
        val width: Int,
        val seoSlug: String,
    ) : AkamaiImageType()

    data class ResizeHeight protected constructor(
        val imageId: Int,
        val height: Int,
        val seoSlug: String,
    ) : AkamaiImageType()

    data class Roi protected constructor(
        val imageId: Int,
        val width: Int,
        val height: Int,
        val focalPointX: Int,
        val focalPointY: Int,
        val seoSlug: String,
    ) : AkamaiImageType()

    /**
     * width and height give the crop box. desiredWidth is the final output width, which the view
     * model snaps to a supported value.
     */
    data class CropAndResizeWidth(
        val imageId: Int,
        val width: Int,
        val height: Int,
        val focalPointX: Int,
        val focalPointY: Int,
        val desiredWidth: Int,
        val seoSlug: String,
    ) : AkamaiImageType()
}
