/*
 * Draws a rounded vertical border line along the left edge of the current draw area.
 */
package nl.pellatix.ui.compose.decoration

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

fun DrawScope.drawLeftBorder(borderColor: Color, strokeWidth: Dp) {
    val y0 = 0f
    // Ends one stroke width above the bottom: a 100px height with a 4px stroke stops at 96px.
    val y1 = size.height - (strokeWidth.toPx())
    val strokeWidthPx = strokeWidth.toPx()

    drawLine(
        color = borderColor,
        start = Offset(x = 0f, y = y0),
        end = Offset(x = 0f, y = y1),
        strokeWidth = strokeWidth.toPx(),
        cap = StrokeCap.Round
    )
}
