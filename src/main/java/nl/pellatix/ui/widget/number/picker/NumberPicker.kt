/*
 * A scrolling wheel that writes the row nearest its centre into a shared PickerState. NumberPicker
 * reads selectedItem once to choose the starting row, and afterwards only writes it from scroll
 * positions. Setting it from outside later changes which row is highlighted but does not scroll
 * the list.
 */
package nl.pellatix.ui.widget.number.picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/** The item a [NumberPicker] has selected. */
@Stable
class PickerState(initialItem: String) {
    /**
     * Snapshot state, so a change recomposes the picker and the rows' alpha follows it.
     */
    var selectedItem by mutableStateOf(initialItem)
}

/**
 * initialItem is used only in the first composition; a different value later is ignored, because
 * remember has no key.
 */
@Composable
fun rememberPickerState(initialItem: String): PickerState = remember { PickerState(initialItem) }

/**
 * A wheel of [items], three rows high; the middle row is the selected one and scrolling snaps to a
 * row.
 */
@Composable
fun NumberPicker(items: List<String>, state: PickerState, modifier: Modifier = Modifier) {
    val rowHeight = 36.dp
    // An item missing from the list gives indexOf -1, which is raised to 0, so the wheel starts at
    // the first row.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = items.indexOf(state.selectedItem).coerceAtLeast(0))
    LaunchedEffect(listState, items) {
        // The selected row is the one nearest the middle of the wheel.
        snapshotFlow {
            val layout = listState.layoutInfo
            val middle = (layout.viewportStartOffset + layout.viewportEndOffset) / 2
            // Example: with a 108 px viewport the middle is 54. A row at offset 36 with size 36
            // has its centre at 54, a distance of 0, so it is chosen.
            layout.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - middle) }?.index
        }.collect { index -> index?.let { state.selectedItem = items[it] } }
    }
    LazyColumn(
        state = listState,
        flingBehavior = rememberSnapFlingBehavior(listState),
        contentPadding = PaddingValues(vertical = rowHeight),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.height(rowHeight * 3).width(64.dp),
    ) {
        itemsIndexed(items) { _, item ->
            Box(modifier = Modifier.height(rowHeight), contentAlignment = Alignment.Center) {
                Text(text = item, modifier = Modifier.alpha(if (item == state.selectedItem) 1f else 0.4f))
            }
        }
    }
}
