/*
 * Draws a thin line in the model's line colour on a canvas that fills the available width, inset
 * by the model's padding on each side.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import be.pellatix.advertising.banner.xandr.model.NativeAdModel

internal class LineViewModel(private val nativeAdModel: NativeAdModel.Line) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        val color = buildColor(nativeAdModel.lineColor)
        // The canvas sets no height of its own, so its height comes only from the caller's
        // modifier, and it is zero when none is given.
        Canvas(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = nativeAdModel.padding.left.dp,
                    top = nativeAdModel.padding.top.dp,
                    end = nativeAdModel.padding.right.dp,
                    bottom = nativeAdModel.padding.bottom.dp,
                ),
        ) {
            // The line runs from the top-left corner to the bottom-right corner, so it is
            // horizontal at zero height and diagonal otherwise, and its 1f stroke is in pixels,
            // not dp.
            drawLine(
                color = color,
                start = Offset(x = 0f, y = 0f),
                end = Offset(size.width, size.height),
                strokeWidth = 1f,
            )
        }
    }
}
