/*
 * Shows a CoachMark in a Popup directly below the wrapped content, centered horizontally, with its
 * notch on top. The anchor and the tooltip each write their layout coordinates into remembered
 * state from onGloballyPositioned. Those coordinates set the notch offset and the popup's vertical
 * shift on a later recomposition. Until both have been laid out, an empty rectangle stands in for
 * their bounds.
 */
package nl.pellatix.edition.ui.components.widget.coachmark

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import nl.pellatix.common.extensions.toDp
import nl.pellatix.common.extensions.toPx
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * Shows a coach mark in a popup below the [content], centered horizontally.
 * The arrow in this coach mark points to the [content].
 */
@Composable
fun CoachMarkBottomPopup(
    message: ViewDataString,
    onCloseClick: (() -> Unit)? = {},
    content: @Composable () -> Unit
) {
    // Held in state so that writing it from the layout callback triggers recomposition with real
    // coordinates.
    val anchorLC = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val tootipLC = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Converted to pixels so it matches the units of boundsInWindow.
    val widthPx = LocalConfiguration.current.screenWidthDp.toPx()

    Box {
        Box(modifier = Modifier.onGloballyPositioned { anchorLC.value = it }) {
            content()
        }

        // find center of anchor and tooltip (in absolute rectangle or window)
        val anchorRect = anchorLC.value?.boundsInWindow() ?: Rect(0f, 0f, 0f, 0f)
        val tooltipRect = tootipLC.value?.boundsInWindow() ?: Rect(0f, 0f, 0f, 0f)
        // ensure it is not negative
        val arrowCenterOffset = (anchorRect.center.x + tooltipRect.center.x - widthPx).let {
            // For example, anchor center 700 plus tooltip center 540 minus width 1080 gives a 160
            // px notch offset, while any negative sum becomes 0.
            if (it > 0f) it else 0
        }

        // The offset's y is the anchor height, which places the popup just under the content.
        Popup(
            alignment = Alignment.TopCenter,
            offset = IntOffset(0, anchorLC.value?.size?.height ?: 0),
            content = {
                CoachMark(
                    modifier = Modifier.onGloballyPositioned { tootipLC.value = it },
                    coachMarkViewData = CoachMarkViewData(
                        message = message,
                        notchPosition = CoachMarkNotchPosition(
                            positionAlignment = PositionAlignment.Top,
                            offset = Dp(arrowCenterOffset.toInt().toDp().toFloat())
                        )
                    ),
                    onCloseClick = { onCloseClick?.invoke() }
                )
            }
        )
    }
}
