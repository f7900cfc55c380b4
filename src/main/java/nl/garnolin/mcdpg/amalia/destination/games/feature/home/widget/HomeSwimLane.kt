/*
 * Lays out a horizontally scrolling lane of items between two spacers. The start spacer's inset
 * comes from widthFraction. Each item gets a width-capped modifier that records its measured
 * width, and the end spacer uses that width to fill the remaining screen or repeats the start
 * inset.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min

@Composable
fun <ITEM> HomeSwimlane(
    items: List<ITEM>,
    widthFraction: Float,
    isLastItemMaxWidth: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable (
        index: Int,
        item: ITEM,
        modifier: Modifier,
    ) -> Unit,
) {
    // Holds the pixel width reported by whichever item was positioned most recently. It starts at
    // 0, and each write triggers a recomposition, so the end spacer picks up the new value.
    var lastItemWidthPx by remember { mutableIntStateOf(0) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenWidth80percent = screenWidth.times(0.80f)
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = contentPadding,
    ) {

        // For a 400dp screen and a widthFraction of 0.8 this gives (400 × 0.2) / 2 = 40dp.
        val startSpacerWidth = screenWidth.times(1 - widthFraction).div(2)

        startSpacerItem(startSpacerWidth)

        // Each item is capped at the smaller of 320dp and 80% of the screen (320dp on a 400dp
        // screen), and its measured width is written back to lastItemWidthPx.
        itemsIndexed(items) { index, item ->
            val itemModifier = Modifier
                .widthIn(max = min(320.dp, screenWidth80percent))
                .onGloballyPositioned { coordinates -> lastItemWidthPx = coordinates.size.width }

            itemContent(index, item, itemModifier)
        }


        endSpacerItem(
            screenWidth = screenWidth,
            offset = startSpacerWidth,
            lastItemWidthPx = lastItemWidthPx,
            isLastItemMaxWidth = isLastItemMaxWidth,
        )
    }
}

private fun LazyListScope.startSpacerItem(startSpacerWidth: Dp) {
    item {
        Spacer(modifier = Modifier.width(startSpacerWidth))
    }
}

// With isLastItemMaxWidth the spacer takes the screen width left over by the last measured item and the start offset;
// otherwise it mirrors the start offset.
private fun LazyListScope.endSpacerItem(
    screenWidth: Dp,
    offset: Dp,
    lastItemWidthPx: Int,
    isLastItemMaxWidth: Boolean,
) {
    item {
        val density = LocalDensity.current
        val endSpacerWidth = when (isLastItemMaxWidth) {
            // The pixel width is converted to dp before subtracting. With a 400dp screen, a 320dp
            // item and a 40dp offset, the spacer is 40dp; before any item is measured, it is
            // 360dp.
            true -> screenWidth - with(density) { lastItemWidthPx.toDp() } - offset

            false -> {
                offset
            }
        }
        Spacer(modifier = Modifier.width(endSpacerWidth))
    }
}
