package nl.pellatix.edition.ui.components.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.foundation.ui.components.R
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.modifier.zoomable

/**
 * Composable for displaying an Akamai image.
 *
 * @param contentDescription text used by accessibility services to describe what this image
 * represents. This should always be provided unless the icon is used for decorative purposes,
 * and does not represent a meaningful action that a user can take. This text should be
 * localized, such as by using [androidx.compose.ui.res.stringResource] or similar
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content (ex.
 * background)
 * @param imageType The Akamai image type
 * @param isShimmerEffect When true, a shimmer effect is displayed while the image is loading
 * @param previewPlaceholderImage The drawable id of a placeholder image that is only visible in
 * the preview
 * @param imageInteraction When a [ZoomableImage], pinch zoom is possible on the Image
 * @param onZoomChanged Called when the zoom state of a zoomable image changes
 */
@Composable
fun AkamaiImage(
    modifier: Modifier,
    contentDescription: String?,
    imageType: AkamaiImageType,
    @DrawableRes previewPlaceholderImage: Int?,
    isShimmerEffect: Boolean = true,
    imageInteraction: ImageInteraction = StaticImage,
    onZoomChanged: ((isZoomed: Boolean) -> Unit)? = null,
) {
    // In inspection mode (previews) no Hilt graph exists, so the view model can't be obtained; a
    // local drawable is used as the model instead of a URL.
    val model: Any = if (LocalInspectionMode.current) {
        R.drawable.error_generic_icon
    } else {
        // Scoped to the nearest ViewModelStoreOwner, so all AkamaiImages on the same screen share
        // one instance.
        val viewModel = hiltViewModel<AkamaiViewModel>()
        val akamaiUrl = viewModel.getAkamaiUrl(imageType)
        // The lambda form builds the message only when debug logging is enabled, so the URL string
        // costs nothing otherwise.
        Tolbaaken.log(TolbaakenLogLevel.Debug) {
            "AkamaiImage request: $akamaiUrl"
        }
        akamaiUrl
    }

    // Zoomable images use Fit so the whole image stays visible and can be pinched; static images
    // use Crop to fill their bounds.
    ImagePresenter(
        image = model,
        modifier = modifier.conditional(imageInteraction is ZoomableImage) {
            // The cast holds because this block only runs when the condition above is true; smart
            // cast then covers zoomSnapBack.
            this.zoomable(
                zoomAnimateSnapBack = (imageInteraction as ZoomableImage).zoomAnimateSnapBack,
                snapBack = imageInteraction.zoomSnapBack,
            ) { isZoomed -> onZoomChanged?.invoke(isZoomed) }
        },
        contentDescription = contentDescription,
        isShimmerEffect = isShimmerEffect,
        placeholderImageResource = previewPlaceholderImage,
        contentScale = if (imageInteraction is ZoomableImage) ContentScale.Fit else ContentScale.Crop,
    )
}
