/*
 * Lays out a native ad row: a horizontal Row styled from the model, holding children produced by
 * the content lambda, each paired with its own model. Spacers share the leftover width. Other
 * children are aligned vertically by the row model's alignment and take a weight only when their
 * own model gives one.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.model.VerticalAlignment

data class RowViewModel(
    private val nativeAdModel: NativeAdModel.Row,
    private val content: () -> List<Pair<NativeAdViewModel, NativeAdModel>>
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        val density = LocalDensity.current
        // The radius is truncated to whole dp before conversion. For example, 4.7 becomes 4 dp,
        // which at density 2 gives 8 px for both the border shape and the clip shape.
        val cornerRadiusPx = with(density) { nativeAdModel.cornerRadius.toInt().dp.toPx() }
        val verticalAlignment = when(nativeAdModel.alignment) {
            VerticalAlignment.top -> Alignment.Top
            VerticalAlignment.center -> Alignment.CenterVertically
            VerticalAlignment.bottom -> Alignment.Bottom
        }

        // Order matters here. The border is drawn before clipping, the background is clipped to
        // the rounded shape, and padding follows the background so it shows the background colour.
        // A missing width falls back to fillMaxWidth, while a missing height leaves the modifier
        // unchanged.
        Row(
            modifier = modifier
                .border(
                    nativeAdModel.borderWidth.dp,
                    buildColor(nativeAdModel.borderColor),
                    RoundedCornerShape(cornerRadiusPx)
                )
                .clip(RoundedCornerShape(cornerRadiusPx))
                .background(buildColor(nativeAdModel.backgroundColor))
                .padding(
                    nativeAdModel.padding.left.toFloat().dp,
                    nativeAdModel.padding.top.toFloat().dp,
                    nativeAdModel.padding.right.toFloat().dp,
                    nativeAdModel.padding.bottom.toFloat().dp
                )
                .run { nativeAdModel.width?.let { this.width(it.toInt().dp) } ?: this.fillMaxWidth() }
                .run { nativeAdModel.height?.let { this.height(it.toInt().dp) } ?: this },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top // We define the alignment manually on an Element level.
        ) {
            // content is invoked on every composition, so the child list is rebuilt each time this
            // runs.
            content().forEach {
                if (it.first is SpaceViewModel) {
                    it.first.ComposedView(modifier = Modifier.weight(1f))
                } else {
                    it.first.ComposedView(
                        modifier = Modifier.align(verticalAlignment)
                            .then(it.second.weight?.let { weight -> Modifier.weight(weight.toFloat()) } ?: Modifier)
                    )
                }
            }
        }
    }
}
