/*
 * Paints a linear gradient from a native ad model by giving an otherwise empty Canvas a gradient
 * background brush. The model's start and stop points are taken as dp and turned into pixels with
 * the current density. Each colour stop is resolved through buildColor.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import be.pellatix.advertising.banner.xandr.model.NativeAdModel

class LinearGradientViewModel(private val nativeAdModel: NativeAdModel.LinearGradient) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        val density = LocalDensity.current
        val start = nativeAdModel.start?.let { with(density) { Offset(it.x.dp.toPx(), it.y.dp.toPx()) } } ?: Offset.Zero
        // With no stop point, the end is Offset.Infinite, which Compose resolves to the far corner
        // of the drawn area. With no start point either, the gradient therefore runs from the
        // top-left to the bottom-right.
        val stop = nativeAdModel.stop?.let { with(density) { Offset(it.x.dp.toPx(), it.y.dp.toPx()) } } ?: Offset.Infinite

        Canvas(modifier = modifier
            .background(
                brush = Brush.linearGradient(
                    *nativeAdModel.colorStops.map { it.position to buildColor(it.color) }.toTypedArray(),
                    start = start,
                    end = stop
                )
            )
            .fillMaxSize(),
            onDraw = {}
        )
    }
}
