/*
 * Renders one native-ad image as a Compose Image, taking its painter from a bundled drawable named
 * by assetRefAndroid or, when that name is missing or not found, from imagePainterProvider loading
 * imageURL. The isLoaded flag is set by the provider's callback or right away for a drawable. It
 * then gates two later steps: drawing the border, and asking the host to re-measure once the
 * placed image has a height. Padding, size, content mode, corner radius and colours all come from
 * the model.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import be.pellatix.advertising.banner.xandr.model.ContentMode
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.view.DefaultImagePainterProvider
import be.pellatix.advertising.banner.xandr.view.ImagePainterProvider

/**
 * requestRemeasure may be null, in which case placement never triggers a re-measure.
 */
internal class ImageViewModel(
    private val nativeAdModel: NativeAdModel.Image,
    private val imageURL: String?,
    private val requestRemeasure: (() -> Unit)?,
    private val imagePainterProvider: ImagePainterProvider = DefaultImagePainterProvider()
) : NativeAdViewModel() {

    @Composable
    override fun ComposedView(modifier: Modifier) {
        // Remembered, so it stays true across recompositions once an image is received.
        val isLoaded = remember { mutableStateOf(false) }
        val context = LocalContext.current
        val density = LocalDensity.current
        // The radius is truncated to whole dp before conversion, so 8.7 at density 2.0 gives 8 dp,
        // or 16 px; RoundedCornerShape receives this pixel value.
        val cornerRadiusPx = with(density) {
            nativeAdModel.cornerRadius.toInt().dp.toPx()
        }

        val assetRef = nativeAdModel.assetRefAndroid
        // Without assetRefAndroid the image is always loaded from imageURL.
        val painter = if (assetRef == null) {
            imagePainterProvider.provide(context = context, data = imageURL) {
                isLoaded.value = true
            }
        } else {
            // getIdentifier returns 0 when no drawable has that name, and imageURL is then loaded
            // through the provider instead.
            val resourceId =
                context.resources.getIdentifier(assetRef, "drawable", context.packageName)
            if (resourceId == 0) {
                imagePainterProvider.provide(context = context, data = imageURL) {
                    isLoaded.value = true
                }
            } else {
                // A local drawable counts as received right away.
                isLoaded.value = true
                painterResource(resourceId)
            }
        }
        // fit scales the image to the full width and lets the aspect ratio set the height; fill
        // crops so the image covers the whole bounds.
        val contentScale = when (nativeAdModel.contentMode) {
            ContentMode.fit -> ContentScale.FillWidth
            ContentMode.fill -> ContentScale.Crop
        }

        // Modifier order matters here. Padding is applied outside the size rules. An explicit
        // width or height comes before the fill modifiers, so those can only fill within it. The
        // background comes after clip, so it is cut to the rounded shape.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = modifier
                .padding(
                    start = nativeAdModel.padding.left.dp,
                    top = nativeAdModel.padding.top.dp,
                    end = nativeAdModel.padding.right.dp,
                    bottom = nativeAdModel.padding.bottom.dp,
                )
                .onPlaced { coordinates ->

                    // Request re-measurement only once the image has been received
                    // and the placed layout has a height.
                    if (isLoaded.value && coordinates.size.height > 0) {
                        // This can fire on every placement after loading, not only the first.
                        requestRemeasure?.invoke()
                    }
                }
                .then(
                    nativeAdModel.size?.width?.let { width ->
                        Modifier.width(width.toDouble().dp)
                    } ?: Modifier.fillMaxWidth()
                )
                .then(
                    nativeAdModel.size?.height?.let { height ->
                        Modifier.height(height.toDouble().dp)
                    } ?: Modifier
                )
                .then(
                    when (nativeAdModel.contentMode) {
                        // Always fill to max width. Let the aspect ratio scale the height accordingly.
                        ContentMode.fit -> Modifier.fillMaxWidth()
                        // Fill as much place as possible. Let the aspect ratio scale the width instead of the height.
                        ContentMode.fill -> Modifier.fillMaxSize()
                    }
                )
                .then(if (isLoaded.value) Modifier.border(
                    nativeAdModel.borderWidth.dp,
                    nativeAdModel.borderColor.buildColor(),
                    shape = RoundedCornerShape(cornerRadiusPx)
                )
                else Modifier
                )
                .clip(RoundedCornerShape(cornerRadiusPx))
                .background(nativeAdModel.backgroundColor.buildColor()),
            contentScale = contentScale
        )

    }
}
