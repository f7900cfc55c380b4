/*
 * Draws a gray placeholder skeleton for a sections list while it loads: header bars and item bars,
 * each with a divider, all under one shimmer effect. SectionsLoadingAnimation adds more item
 * groups over time, driven by a counter that a coroutine increments. Each item goes through
 * SectionItemAnimated, which slides, expands and fades it in once, when it first enters
 * composition. SectionItem and SectionHeaderShimmer only draw static shapes.
 */
package nl.pellatix.edition.ui.sections.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

@Composable
fun SectionsLoadingAnimation() {
    // Counts reveal steps from 0 to 5. It is remembered, so recomposition does not reset it.
    var itemsShowed by remember { mutableStateOf(0) }
    // One shimmer instance is applied to the whole column, so every placeholder shares the same
    // sweep.
    val shimmerInstance = rememberShimmer(
        shimmerBounds = ShimmerBounds.Window,
    )
    // Reveal additional placeholder groups one step at a time
    LaunchedEffect(Unit) {
        // Runs five times, 100 ms apart, so the counter reaches 5 after about 500 ms and the
        // effect finishes. With Unit as the key, it starts once per entry into composition.
        while (itemsShowed < 5) {
            delay(100.milliseconds)
            itemsShowed ++
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .restrictedContentWidth(false)
                .shimmer(shimmerInstance),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SectionHeaderShimmer()

            repeat(times = 2) {
                SectionItemAnimated()
            }
            SectionHeaderShimmer()
            SectionItemAnimated()
            // The thresholds start above 1, so the first tick adds nothing. New groups appear at
            // about 200, 300, 400 and 500 ms, for 13 items in all.
            if (itemsShowed > 1) {
                repeat(times = 2) {
                    SectionItemAnimated()
                }
            }
            if (itemsShowed > 2) {
                repeat(times = 3) {
                    SectionItemAnimated()
                }
            }
            if (itemsShowed > 3) {
                repeat(times = 3) {
                    // A depth of 1 gives a 32 dp start offset instead of 16, so these three items
                    // are drawn indented.
                    SectionItemAnimated(depth = 1)
                }
            }
            if (itemsShowed > 4) {
                repeat(times = 2) {
                    SectionItemAnimated()
                }
            }
        }
    }
}

@Preview
@Composable
fun SectionItem(margin: Dp = 0.dp) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each bar is 150 by 17 dp inside 16 dp padding. The offset shifts it by the margin
        // without changing its measured size, so the divider below keeps its full width.
        val imageModifier = Modifier
            .padding(all = 16.dp)
            .height(height = 17.dp)
            .width(width = 150.dp)
            .offset(x = margin, y = 0.dp)
            .clip(
                shape = RoundedCornerShape(2.dp)
            )
        Box(
            modifier = imageModifier.background(color = Color.Gray)
        )
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Gray,
        )
    }
}

@Composable
fun SectionItemAnimated(
    depth: Int = 0,
    animated: Boolean = true,
) {
    // With animated true, the state starts hidden and targets visible, so the enter transition
    // runs once on first composition. Remembering it keeps recomposition from replaying the
    // transition. With animated false, the item starts visible and does not animate.
    val visibleState = remember {
        MutableTransitionState(initialState = !animated).apply { targetState = true }
    }

    val density = LocalDensity.current
    // The offset in dp, for example 16 for depth 0 and 32 for depth 1.
    val startPadding = 16 * (depth + 1)

    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInVertically(
            initialOffsetY = remember(density) {
                { fullHeight -> -with(density) { 40.dp.roundToPx() } }
            }
        ) + expandVertically(
            expandFrom = Alignment.Top,
        ) + fadeIn(
            initialAlpha = 0.3f
        ),
    ) {
        SectionItem(margin = startPadding.dp)
    }
}

@Preview
@Composable
fun SectionHeaderShimmer() {
    // The column is a fixed 52 dp tall with its content arranged at the bottom. The short bar
    // therefore sits 10 dp above the divider, and 8 dp of space stays below it.
    Column(
        modifier = Modifier
            .height(height = 52.dp)
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        val imageModifier = Modifier
            .padding(horizontal = 16.dp)
            .height(height = 12.dp)
            .width(width = 50.dp)
            .clip(
                shape = RoundedCornerShape(2.dp)
            )
        Box(
            modifier = imageModifier.background(color = Color.Gray)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Gray,
        )
    }
}
