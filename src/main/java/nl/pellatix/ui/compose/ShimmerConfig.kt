package nl.pellatix.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object ShimmerConfig {
	@Composable
	@ReadOnlyComposable
	fun isShimmer(): Boolean {
		// Reads the nearest LocalIsShimmer provider. ReadOnlyComposable lets this read happen
		// without opening a composition group.
		return LocalIsShimmer.current
	}
}
