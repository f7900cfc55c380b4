/*
 * Groups a theme's semantic color roles into one value. @Immutable tells Compose that an
 * instance's properties never change after construction.
 */
package nl.pellatix.edition.ui.components.system.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Colors(
    val primary: Color,
    val secondary: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val backgroundPrimary: Color,
    val backgroundSecondary: Color,
    val foregroundPrimary: Color,
    val loadingPrimary: Color,
    val dividerPrimary: Color,
    val textPrimary: Color,
    private val textSecondary: Color,
    val buttonBoarder: Color,
)
