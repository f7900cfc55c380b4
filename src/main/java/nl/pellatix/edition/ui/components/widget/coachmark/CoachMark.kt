/*
 * Draws a fixed-width coach mark: a rounded message bubble with a close button, plus a rotated
 * square notch that peeks out from one of its edges. The outer Box records its measured size in
 * columnSize, and that size decides how far the notch moves from the center toward the edge chosen
 * in notchPosition. Message, colors and text style all come from the view data, and the close
 * button passes its clicks to onCloseClick.
 */
package nl.pellatix.edition.ui.components.widget.coachmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import nl.pellatix.common.extensions.toDp
import nl.pellatix.common.extensions.toPx
import nl.pellatix.edition.ui.components.icons.CloseImageVector
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun CoachMark(
    modifier: Modifier = Modifier,
    coachMarkViewData: CoachMarkViewData,
    onCloseClick: () -> Unit,
) {
    // Holds the last measured size in pixels. It is zero on the first composition, so the notch
    // starts near the center until onSizeChanged recomposes with the real size.
    var columnSize by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier
            .width(242.dp)
            .padding(5.dp)
            .onSizeChanged { columnSize = it },
        contentAlignment = Alignment.TopStart,
    ) {
        // Keeps the notch center this many pixels inside the bubble edge rather than on it.
        val notchSize: Int = 7.toPx()
        // The Dp value is truncated to a whole number before conversion, so 12.7.dp acts like
        // 12.dp. It shifts the notch along the edge, not across it.
        val notchOffset: Int = coachMarkViewData.notchPosition.offset.value.toInt().toPx()

        // Moves the centered notch towards the requested edge of the coach mark
        val offset = when (coachMarkViewData.notchPosition.positionAlignment) {
            // Example: with a measured width of 600 and a notchSize of 21, x is -(300 - 21) =
            // -279, which puts the notch center 279 px left of the center.
            PositionAlignment.Left -> (
                IntOffset(
                    x = -((columnSize.width / 2) - notchSize),
                    y = notchOffset,
                )
                )

            // Top and Bottom use the height instead, and apply notchOffset horizontally.
            PositionAlignment.Top -> (
                IntOffset(
                    x = notchOffset,
                    y = -((columnSize.height / 2) - notchSize),
                )
                )

            PositionAlignment.Right -> (
                IntOffset(
                    x = ((columnSize.width / 2) - notchSize),
                    y = notchOffset,
                )
                )

            PositionAlignment.Bottom -> (
                IntOffset(
                    x = notchOffset,
                    y = ((columnSize.height / 2) - notchSize),
                )
                )
        }

        // Drawn before the Row, so the bubble paints over the inner part of the rotated square and
        // only its corner shows. It shares the bubble's background color, so both read as one
        // shape.
        Box(
            modifier = Modifier
                .offset(
                    x = offset.x.toDp().dp,
                    y = offset.y.toDp().dp,
                )
                .rotate(
                    degrees = 45f,
                )
                .background(
                    color = coachMarkViewData.backgroundColor.invoke(),
                    shape = RoundedCornerShape(Spacing.x025),
                )
                .size(
                    size = 18.dp,
                )
                .align(
                    alignment = Alignment.Center,
                ),
        )

        Row(
            modifier = Modifier
                .background(
                    color = coachMarkViewData.backgroundColor.invoke(),
                    shape = RoundedCornerShape(Spacing.x075),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight gives the text all the width the close button leaves. The end padding is
            // left out because the button sits there.
            Text(
                text = coachMarkViewData.message.invoke(),
                modifier = Modifier
                    .weight(
                        weight = 1f,
                    )
                    .padding(
                        start = Spacing.x200,
                        top = Spacing.x200,
                        bottom = Spacing.x200,
                    ),
                style = coachMarkViewData.coachMarkTextStyle.copy(
                    color = coachMarkViewData.foregroundColor.invoke(),
                ),
            )
            // Only forwards the click. This composable keeps no visibility state of its own.
            IconButton(
                onClick = onCloseClick,
                content = {
                    Icon(
                        imageVector = CloseImageVector,
                        contentDescription = "gesloten",
                        tint = coachMarkViewData.foregroundColor.invoke(),
                    )
                },
            )
        }
    }
}
