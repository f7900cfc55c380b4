/*
 * Adds a themed skeleton loading effect to a modifier by reading the skeleton colors from the
 * current theme data and passing them to the shared skeleton modifier.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.skeleton.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * Composed gives the modifier a composition, which reading the theme local requires.
 */
internal fun Modifier.skeleton(
    shape: Shape = RoundedCornerShape(5.dp),
    isVisible: Boolean
): Modifier = composed {
    val colors = LocalThemeData.current.skeleton.colors
    // This call matches the imported overload, which takes colors, so it does not call this
    // function again.
    skeleton(
        shape = shape,
        backgroundColor = colors.background,
        highlightColor = colors.highlight,
        isVisible = isVisible
    )
}
