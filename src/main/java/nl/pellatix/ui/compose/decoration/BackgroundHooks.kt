/*
 * Provides a DrawScope helper that frames the draw area with bracket-like corner hooks, using six
 * line draws.
 */
package nl.pellatix.ui.compose.decoration

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws vertical lines along the left and right edges with short horizontal hooks at the top and bottom corners
 */
fun DrawScope.drawBackgroundHooks(borderColor: Color, strokeWidth: Dp = 3.dp, capSize: Dp = 80.dp) {
    // Hook length in pixels; a cap wider than half the width makes the left and right hooks
    // overlap.
    val capSizePx = capSize.toPx()
    // X of the right line, one stroke width in from the right edge: a 300px width with a 6px
    // stroke gives 294, and a 160px cap makes the right hooks span 294 to 134.
    val w1 = size.width - strokeWidth.toPx()
    // Y of the bottom hooks and end point of both vertical lines, one stroke width above the
    // bottom; only the vertical lines get round caps.
    val h1 = size.height - strokeWidth.toPx()
    val sw = strokeWidth.toPx()

    // Top-left horizontal
    drawLine(
        color = borderColor,
        start = Offset(x = 0f, y = 0f),
        end = Offset(x = capSizePx, y = 0f),
        strokeWidth = strokeWidth.toPx(),
    )

    // Left
    drawLine(
        color = borderColor,
        start = Offset(x = 0f, y = 0f),
        end = Offset(x = 0f, y = h1),
        strokeWidth = strokeWidth.toPx(),
        cap = StrokeCap.Round,
    )

    // Bottom-left horizontal
    drawLine(
        color = borderColor,
        start = Offset(x = capSizePx, y = h1),
        end = Offset(x = 0f, y = h1),
        strokeWidth = strokeWidth.toPx(),
    )

    // Top-right horizontal
    drawLine(
        color = borderColor,
        start = Offset(x = w1, y = 0f),
        end = Offset(x = w1 - capSizePx, y = 0f),
        strokeWidth = strokeWidth.toPx(),
    )

    // Right
    drawLine(
        color = borderColor,
        start = Offset(x = w1, y = 0f),
        end = Offset(x = w1, y = h1),
        strokeWidth = strokeWidth.toPx(),
        cap = StrokeCap.Round,
    )

    // Bottom-right horizontal
    drawLine(
        color = borderColor,
        start = Offset(x = w1 - capSizePx, y = h1),
        end = Offset(x = w1, y = h1),
        strokeWidth = strokeWidth.toPx(),
    )
}
