/*
 * Carries a shimmer flag through composition. WithShimmer turns it on for its content, and
 * isShimmer reads it, returning false outside any WithShimmer.
 */
package nl.pellatix.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

private val LocalIsShimmer = staticCompositionLocalOf { false }

object ShimmerConfig {
	@Composable
	@ReadOnlyComposable
	fun isShimmer(): Boolean {
		return LocalIsShimmer.current
	}
}

@Composable
fun WithShimmer(content: @Composable () -> Unit) {
    // There is no way here to turn it off again, so nested content always sees true.
    CompositionLocalProvider(LocalIsShimmer provides true) { content() }
}
