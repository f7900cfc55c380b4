/*
 * Picks the coach mark edge for the notch and its shift along it.
 */
package nl.pellatix.edition.ui.components.widget.coachmark

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CoachMarkNotchPosition(
    val positionAlignment: PositionAlignment = PositionAlignment.Top,
    val offset: Dp = 0.dp,
)
