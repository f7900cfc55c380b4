/*
 * Draws one marker of a vertical timeline: a point at the top centre, with a 1 dp dashed line
 * running the full height beneath it when another entry follows.
 */
package nl.pellatix.edition.list.teaser.ui.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.readhistory.ui.ReadHistoryState
import nl.pellatix.readhistory.ui.applyReadHistory

@Composable
fun TimelineDot(
    modifier: Modifier,
    hasNext: Boolean,
    pointColor: Color,
    pointBackground: Color,
    pointShape: Shape,
    dashedLineColor: Color,
    dashedLineTweakStartPadding: Dp = 0.dp,
    readHistoryState: ReadHistoryState? = null
) {
    // Box draws its children in order, so the dashed line is painted first and the point sits over
    // its top end.
    Box(
        modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // The last entry gets no line.
        if (hasNext) {
            DashedLine(
                Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                dashedLineColor,
                dashedLineTweakStartPadding
            )
        }
        // The read-history state is applied only to the point's own modifier, not to the outer
        // Box.
        TimePoint(
            Modifier.applyReadHistory(readHistory = readHistoryState),
            pointColor,
            pointBackground,
            pointShape,
            hasNext
        )
    }
}
