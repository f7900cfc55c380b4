/*
 * Renders a column node of a native ad as a Compose Column, styled from the model's border, corner
 * radius, background colour, padding and optional fixed height and width. Children come from the
 * content lambda as pairs of a view model and its model, and they are drawn top to bottom in list
 * order. Spacer children always take weight 1 so they absorb leftover space. Other children use
 * their model's weight when one is set and otherwise keep their natural size.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import be.pellatix.advertising.banner.xandr.model.NativeAdModel

/**
 * The children are supplied as a lambda that ComposedView calls each time it composes, so the list
 * it returns at that moment decides what is drawn.
 */
data class ColumnViewModel(
    private val nativeAdModel: NativeAdModel.Column,
    private val content: () -> List<Pair<NativeAdViewModel, NativeAdModel>>,
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        // Corner radius is given in dp and converted to pixels for the shape
        val cornerRadius =
            with(LocalDensity.current) { Dp(nativeAdModel.cornerRadius.toFloat()).toPx() }
        // Modifier order matters. Border and clip share one rounded shape, so the background drawn
        // after the clip is cut to those corners. Padding follows the background, so the colour
        // fills the padded area. Height and width come after the padding and size only the inner
        // area: a height of 100 with top and bottom padding of 8 gives about 116 dp overall when
        // the parent allows it.
        Column(
            modifier = modifier
                .border(
                    Dp(nativeAdModel.borderWidth.toFloat()),
                    buildColor(nativeAdModel.borderColor),
                    RoundedCornerShape(cornerRadius)
                )
                .clip(
                    RoundedCornerShape(
                        cornerRadius
                    )
                )
                .background(buildColor(nativeAdModel.backgroundColor))
                .padding(
                    start = Dp(nativeAdModel.padding.left.toFloat()),
                    top = Dp(nativeAdModel.padding.top.toFloat()),
                    end = Dp(nativeAdModel.padding.right.toFloat()),
                    bottom = Dp(nativeAdModel.padding.bottom.toFloat())
                )
                .then(
                    nativeAdModel.height
                        ?.let { Modifier.height(Dp(it.toFloat())) } ?: Modifier
                )
                .then(
                    nativeAdModel.width
                        ?.let { Modifier.width(Dp(it.toFloat())) } ?: Modifier
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each pair is destructured into the view model that draws the child and the model
            // that carries its layout weight.
            content().forEach { (viewModel, model) ->
                if (viewModel is SpaceViewModel) {
                    // A spacer's own model weight is ignored, so several spacers split the
                    // remaining vertical space equally.
                    viewModel.ComposedView(modifier = Modifier.weight(1f))
                } else {
                    viewModel.ComposedView(
                        modifier = model.weight?.let {
                            Modifier.weight(
                                it.toFloat()
                            )
                        } ?: Modifier
                    )
                }
            }
        }
    }
}
