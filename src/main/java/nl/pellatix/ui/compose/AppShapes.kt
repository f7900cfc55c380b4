/*
 * Gives composables the brand's retry button shape, read from BrandShapes on each access.
 */
package nl.pellatix.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

object AppShapes {
    val retryButtonShape: Shape @Composable get() = BrandShapes.retryButtonShape()
}
