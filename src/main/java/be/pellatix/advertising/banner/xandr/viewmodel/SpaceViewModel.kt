/*
 * Fills space with an empty Spacer sized only by the given modifier. Inside a RowViewModel it
 * receives a weight of 1.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import be.pellatix.advertising.banner.xandr.model.NativeAdModel

class SpaceViewModel(private val nativeAdModel: NativeAdModel.Space): NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        Spacer(modifier = modifier)
    }
}
