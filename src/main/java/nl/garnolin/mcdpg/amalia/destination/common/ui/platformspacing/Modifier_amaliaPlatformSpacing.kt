package nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

/**
 * Function to easily add padding to an amalia platform component for the bottom of the screen.
 * */
public fun Modifier.amaliaPlatformSpacing(): Modifier = composed {
    val spacing = LocalDestinationSpacing.current
    val spacingBottom = spacing.bottom
    // The padding modifier is rebuilt only when the bottom value changes, so recompositions with
    // an equal spacing reuse the same modifier instead of allocating a new one.
    remember(spacingBottom) {
        padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = spacing.bottom.dp
        )
    }
}
