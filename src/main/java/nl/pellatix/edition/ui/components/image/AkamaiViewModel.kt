/*
 * Builds image URLs for the injected base domain from an AkamaiImageType. getAkamaiUrl first
 * passes the request through standardize. That step snaps the requested output width of
 * ResizeWidth and CropAndResizeWidth to a fixed set via getStandardWidth. It then formats one path
 * shape per variant. The only state held is the domain, so calls can come in any order.
 */
package nl.pellatix.edition.ui.components.image

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.pellatix.network.url.AkamaiBaseUrl

@HiltViewModel
class AkamaiViewModel @Inject constructor(
    @AkamaiBaseUrl private val domain: String
) : ViewModel() {
    /**
     * Joins the domain, image id, an operation segment, its numbers and the slug with slashes. For
     * example, ResizeWidth(7, 700, "x") becomes "$domain/7/width/750/x".
     */
    fun getAkamaiUrl(imageType: AkamaiImageType): String {
        val standardized = standardize(imageType)
        return when (standardized) {
            is AkamaiImageType.Crop -> "$domain/${standardized.imageId}/feature-crop/${standardized.width}/${standardized.height}/${standardized.seoSlug}"
            is AkamaiImageType.ResizeWidth -> "$domain/${standardized.imageId}/width/${standardized.width}/${standardized.seoSlug}"
            is AkamaiImageType.ResizeHeight -> "$domain/${standardized.imageId}/height/${standardized.height}/${standardized.seoSlug}"
            is AkamaiImageType.Roi -> "$domain/${standardized.imageId}/roi/${standardized.width}/${standardized.height}/${standardized.focalPointX}/${standardized.focalPointY}/${standardized.width}/${standardized.height}/${standardized.seoSlug}"
            is AkamaiImageType.CropAndResizeWidth -> "$domain/${standardized.imageId}/crop-and-resize-width/${standardized.focalPointX}/${standardized.focalPointY}/${standardized.width}/${standardized.height}/resize-width/${standardized.desiredWidth}/${standardized.seoSlug}"
        }
    }

    /**
     * Crop, ResizeHeight and Roi pass through unchanged, so their sizes reach the URL exactly as
     * given.
     */
    private fun standardize(imageType: AkamaiImageType): AkamaiImageType {
        return when (imageType) {
            is AkamaiImageType.CropAndResizeWidth -> {
                // desiredWidth is snapped to a supported width; the crop width is left as given.
                imageType.copy(
                    desiredWidth = getStandardWidth(imageType.desiredWidth)
                )
            }

            is AkamaiImageType.ResizeWidth -> {
                imageType.copy(
                    width = getStandardWidth(imageType.width)
                )
            }

            else -> imageType
        }
    }

    // Rounds up to the smallest supported width, capped at the largest one.
    private fun getStandardWidth(width: Int): Int {
        return when (width) {
            640 -> 640
            750 -> 750
            828 -> 828
            1080 -> 1080
            1280 -> 1280
            1920 -> 1920
            else -> {
                // when(true) picks the first condition that holds. So 700 yields 750, zero or a
                // negative width yields 640, and 2000 falls through to 2480.
                when (true){
                    (width <= 640) -> 640
                    (width <= 750) -> 750
                    (width <= 828) -> 828
                    (width <= 1080) -> 1080
                    (width <= 1280) -> 1280
                    (width <= 1920) -> 1920
                    else -> 2480
                }
            }
        }
    }

    companion object
}
