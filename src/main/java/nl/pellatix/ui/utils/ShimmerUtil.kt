/*
 * Provides a shimmer modifier that sweeps linearly for duration milliseconds after a startDelay
 * pause and restarts forever. The custom theme is supplied through LocalShimmerTheme only while
 * rememberShimmer runs. The remembered Shimmer is then passed to the library's shimmer modifier,
 * so the theme is captured at creation.
 */
package nl.pellatix.ui.utils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

fun Modifier.customShimmer(duration: Int = 800, startDelay: Int = 100): Modifier = composed {
    // View bounds make the shimmer span this element only, so adjacent shimmers are not
    // synchronised.
    // compose-shimmer 1.0.0 takes the theme from LocalShimmerTheme, not as an argument.
    var shimmer: Shimmer? = null
    CompositionLocalProvider(LocalShimmerTheme provides createCustomTheme(duration, startDelay)) {
        // The provider lambda runs inline during composition, so shimmer is already assigned when
        // this.shimmer reads it below.
        shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.View)
    }

    this.shimmer(shimmer)
}

/**
 * The tween delay is part of every repetition, so with the defaults one cycle lasts 100 + 800 =
 * 900 ms.
 */
@Suppress("MagicNumber")
private fun createCustomTheme(duration: Int, startDelay: Int): ShimmerTheme = defaultShimmerTheme
    .copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = duration,
                delayMillis = startDelay,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
