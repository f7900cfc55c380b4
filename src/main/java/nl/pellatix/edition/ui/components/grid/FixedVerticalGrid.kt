/*
 * Lays out itemCount cells in a fixed number of columns as one Column of Rows, filling each row
 * left to right before moving down. The content lambda receives each cell's flat index and draws
 * that cell.
 */
package nl.pellatix.edition.ui.components.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FixedVerticalGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    content: @Composable (Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // one extra row for a partially filled last row
        var rows = (itemCount / columns)
        // Rounds the row count up: 7 items in 3 columns gives 2 full rows plus 1 more.
        if (itemCount.mod(columns) > 0) {
            rows += 1
        }

        val rowsRange = 0 until rows

        for (rowIndex in rowsRange) {
            // Flat index of this row's first cell; with 3 columns, row 2 starts at item 6.
            val firstIndex = (rowIndex * columns)
            Row(
                modifier = Modifier,
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.Top,
            ) {
                for (colIndex in 0 until columns) {
                    val i = firstIndex + colIndex
                    // weight(1f) gives every box an equal share of the row, so columns line up
                    // across rows whatever each cell holds.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                        contentAlignment = Alignment.TopStart) {
                        // Slots past the last item, such as indices 7 and 8 for 7 items, stay
                        // empty but still take their share of width.
                        if (i < itemCount) {
                            content(i)
                        }
                    }
                }
            }
        }
    }
}
