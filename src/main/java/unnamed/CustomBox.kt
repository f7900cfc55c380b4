/*
 * Forwards the modifier and content unchanged to Box, with Box's default alignment and
 * constraints, adding nothing of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A box that draws its children on top of each other, in order, at its top start corner; it is
 * as large as its largest child within the modifier's bounds.
 */
@Composable
fun CustomBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        content()
    }
}
