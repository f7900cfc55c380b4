/*
 * Fallback view model for the default native ad model: its ComposedView emits no UI at all.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import be.pellatix.advertising.banner.xandr.model.NativeAdModel

class DefaultViewModel(
    private val nativeAdModel: NativeAdModel.Default,
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) = Unit
}
