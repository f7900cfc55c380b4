/*
 * Wraps the Material 3 scrollable tab row so its tabs stretch to equal widths when their natural
 * widths would leave the row partly empty. Layout callbacks store the row's width and each tab's
 * first measured width in remembered state. On recomposition, the sum of the tab widths is
 * compared with the row width minus both edge paddings; when the sum is smaller, every tab gets
 * the same fixed width.
 */
package nl.garnolin.mcdpg.amalia.common.compose.tabs

import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import nl.garnolin.mcdpg.amalia.common.compose.modifier.conditional

private val ScrollableTabRowPadding = 52.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> AmaliaScrollableTabRow(
    items: List<T>,
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = TabRowDefaults.containerColor,
    contentColor: Color = TabRowDefaults.contentColor,
    edgePadding: Dp = ScrollableTabRowPadding,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
        with(TabRowDefaults) {
            // Requires selectedTabIndex to be a valid index into the tab positions.
            Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
        }
    },
    divider: @Composable () -> Unit = {},
    tab: @Composable (index: Int, T, selected: Boolean, modifier: Modifier) -> Unit
) {
    // Row width in pixels; 0 until the first layout reports it.
    val sizeState = remember { mutableStateOf(0f) }
    // First measured pixel width of each tab, keyed by tab index.
    val tabSizesState = remember { mutableStateOf(mapOf<Int, Float>()) }
    val onSizeChanged = remember(sizeState) { { coordinates: LayoutCoordinates -> sizeState.value = coordinates.size.toSize().width } }
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.onGloballyPositioned(onSizeChanged),
        containerColor = containerColor,
        contentColor = contentColor,
        edgePadding = edgePadding,
        indicator = indicator,
        divider = divider
    ) {
        val density = LocalDensity.current
        items.forEachIndexed { index, item ->
            val selected = selectedTabIndex == index
            // Tabs share the row width evenly while their measured widths don't fill it
            val availableWidth = sizeState.value - with(density) { edgePadding.toPx() } * 2
            // On the first pass the row width is 0, so availableWidth is negative and tabs keep
            // their natural width. For example, tabs of 200px and 250px in 1000px available sum to
            // 450, which is less, so each becomes 500px.
            val modifier = Modifier.conditional(tabSizesState.value.values.sum() < availableWidth) {
                // Each tab gets an equal share of the row width less both edge paddings: for
                // example, 900px left over with 3 items gives each tab 300px, converted to dp.
                width(with(density) { (availableWidth / items.size).toDp() })
            }
            val onTabSizeChanged = remember(index, tabSizesState) {
                { coordinates: LayoutCoordinates ->
                    if (!tabSizesState.value.containsKey(index)) {
                        // Only the first width per index is kept, so the forced widths never feed
                        // back into the sum that decides whether to force them.
                        tabSizesState.value = tabSizesState.value + (index to coordinates.size.toSize().width)
                    }
                }
            }

            // The tab must apply this modifier for its width to be measured.
            tab(index, item, selected, modifier.onGloballyPositioned(onTabSizeChanged))
        }
    }
}
