/*
 * Draws a vertical dashed line down the full height of the canvas, as thick as the canvas is wide,
 * centred horizontally and shifted sideways by tweakStartPadding (positive values move it right).
 */
package nl.pellatix.edition.list.teaser.ui.timeline

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun DashedLine(
    modifier: Modifier,
    color: Color = AppTheme.colors.textPrimary,
    tweakStartPadding: Dp = 0.dp,
) {
    Canvas(
        modifier = modifier,
    ) {
        // Each dash is 4dp long followed by a 2.667dp gap, converted to pixels for the current
        // density. A zero phase starts the pattern with a dash at the top.
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(4.dp.toPx(), 2.667.dp.toPx()),
            phase = 0.dp.toPx(),
        )
        // Vertical line through the horizontal centre, shifted by tweakStartPadding
        drawLine(
            strokeWidth = size.width,
            color = color,
            pathEffect = pathEffect,
            start = Offset(x = size.width / 2 + tweakStartPadding.toPx(), y = 0f),
            end = Offset(x = size.width / 2 + tweakStartPadding.toPx(), y = size.height),
        )
    }
}
