/*
 * Loads any Coil model into an AsyncImage with the app-wide Coil loader, sending a fixed Accept
 * header and crossfading the result in. A remembered flag, seeded from isShimmerEffect, applies a
 * shimmer modifier until the first success or error callback clears it. On failure the caller's
 * onError then runs. While loading, a theme loading color is drawn, except in inspection mode,
 * where the placeholder drawable is used.
 */
package nl.pellatix.edition.ui.components.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.Coil
import coil.annotation.ExperimentalCoilApi
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.request.videoFramePercent
import coil.size.Scale
import coil.size.Size
import com.valentinilk.shimmer.shimmer
import nl.pellatix.edition.foundation.ui.components.R
import nl.pellatix.edition.ui.components.system.AppTheme
import okhttp3.Headers

@OptIn(ExperimentalCoilApi::class)
@Composable
internal fun ImagePresenter(
    image: Any?,
    modifier: Modifier,
    contentDescription: String? = null,
    isShimmerEffect: Boolean = false,
    @DrawableRes placeholderImageResource: Int? = R.drawable.grey_image,
    @DrawableRes errorImageResource: Int = R.drawable.grey_image,
    contentScale: ContentScale = ContentScale.Crop,
    onError: () -> Unit = {}
) {
    // For video data, Coil takes the frame at this fraction of the duration, here the midpoint.
    val loadPercentageDuration = 0.5
    // Size.ORIGINAL decodes at full pixel size rather than layout size; on failure the error
    // drawable replaces the image.
    val request = ImageRequest.Builder(LocalContext.current)
        .headers(defaultCoilHeaders)
        .data(image)
        .videoFramePercent(loadPercentageDuration)
        .size(Size.ORIGINAL)
        .scale(Scale.FILL)
        .error(errorImageResource)
        .crossfade(true)
        .build()
    // Remembered without a key, so later changes to isShimmerEffect are ignored; only the
    // callbacks below turn it off.
    val shimmering = remember { mutableStateOf(isShimmerEffect) }
    val loader = Coil.imageLoader(LocalContext.current)
    // The callbacks are remembered to give AsyncImage stable lambdas; onError is keyed on the
    // caller's lambda so a new one replaces the old.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = loader,
        modifier = modifier.showShimmer(shimmering.value),
        placeholder = debugPlaceholder(placeholderImageResource),
        onSuccess = remember {
            { _: AsyncImagePainter.State.Success ->
                if (shimmering.value) shimmering.value = false
            }
        },
        onError = remember(onError) {
            { _: AsyncImagePainter.State.Error ->
                if (shimmering.value) shimmering.value = false
                // Runs on every error, whether or not shimmering was still on.
                onError()
            }
        },
        contentScale = contentScale,
    )
}

// The placeholder resource is only drawn in inspection mode; at runtime a loading color is shown.
@Composable
private fun debugPlaceholder(@DrawableRes image: Int?): Painter =
    if (LocalInspectionMode.current && (image != null))
        painterResource(image)
    else ColorPainter(AppTheme.colors.loadingPrimary)

/**
 * When the flag is false the modifier passes through unchanged.
 */
private fun Modifier.showShimmer(showShimmer: Boolean) = if (showShimmer) shimmer() else this

/**
 * Asks the server for these four image formats only.
 */
private val defaultCoilHeaders: Headers = Headers.Builder()
    .add("Accept", "image/webp, image/jpeg, image/png, image/gif")
    .build()
