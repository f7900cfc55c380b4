/*
 * Draws a box element of a native ad. The Box model's border, corner radius, colours, padding and
 * size are built into one Modifier chain for CustomBox, and each child view model from the content
 * lambda is composed inside it. The caller's modifier comes first in the chain, so its constraints
 * apply outside the box's own styling.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import be.pellatix.advertising.banner.xandr.model.NativeAdModel

import unnamed.CustomBox

/**
 * Only the view-model half of each content pair is used when rendering.
 */
internal data class BoxViewModel(
    private val nativeAdModel: NativeAdModel.Box,
    val content: () -> List<Pair<NativeAdViewModel, NativeAdModel>>,
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        // The radius is truncated to whole dp and then converted to pixels, because
        // RoundedCornerShape gets a Float here. For example, 8.7 gives 8dp, which is 24px at
        // density 3.
        val cornerRadiusPx = with(LocalDensity.current) { nativeAdModel.cornerRadius.toInt().dp.toPx() }
        // Border, clip and background come before padding, so they cover the padded area. The size
        // modifiers come after it, so they set the size inside the padding.
        CustomBox(
            modifier = modifier
                .border(
                    nativeAdModel.borderWidth.dp,
                    nativeAdModel.borderColor.buildColor(),
                    RoundedCornerShape(cornerRadiusPx)
                )
                .clip(RoundedCornerShape(cornerRadiusPx))
                .background(nativeAdModel.backgroundColor.buildColor())
                .padding(
                    start = nativeAdModel.padding.left.toFloat().dp,
                    top = nativeAdModel.padding.top.toFloat().dp,
                    end = nativeAdModel.padding.right.toFloat().dp,
                    bottom = nativeAdModel.padding.bottom.toFloat().dp
                )
                .then(
                    nativeAdModel.width?.let {
                        // Without a width, the box fills the available width.
                        Modifier.width(it.toInt().dp)
                    } ?: Modifier.fillMaxWidth()
                )
                .then(
                    nativeAdModel.height?.let {
                        // Without a height, no height constraint is added and the content decides
                        // the height.
                        Modifier.height(it.toInt().dp)
                    } ?: Modifier
                ),
        ) {
            // content is invoked on every recomposition, and each child gets a bare Modifier
            // rather than the caller's.
            content().forEach { it.first.ComposedView(Modifier) }
        }
    }
}
