/*
 * Draws one 9 dp timeline point in the given shape: a fill chosen by timePointSelected, then a 1
 * dp border in timePointBorderColor over it.
 */
package nl.pellatix.edition.list.teaser.ui.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The point of a timeline item: an outlined shape, filled with the border colour while another
 * item follows ([timePointSelected]) and with [timePointColor] for the last one.
 */
@Composable
fun TimePoint(
    timePointModifier: Modifier,
    timePointBorderColor: Color,
    timePointColor: Color,
    timePointShape: Shape,
    timePointSelected: Boolean,
) {
    // The border is drawn after the fill and in the same shape, so when selected the fill and
    // border share one colour and the point looks solid.
    Box(
        modifier = timePointModifier
            .size(9.dp)
            .background(if (timePointSelected) timePointBorderColor else timePointColor, timePointShape)
            .border(1.dp, timePointBorderColor, timePointShape),
    )
}
