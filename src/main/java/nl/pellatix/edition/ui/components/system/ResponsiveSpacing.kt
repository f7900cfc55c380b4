package nl.pellatix.edition.ui.components.system

import androidx.compose.ui.unit.Dp

/**
 * Represents a spacing value that changes depending on the window size.
 *
 * By default, [medium] will equal [compact] unless explicitly specified.
 * By default, [expanded] will equal [medium] unless explicitly specified.
 *
 * @param compact window size < [androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.MEDIUM]
 * @param medium window size >= [androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.MEDIUM] and < [androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.EXPANDED]
 * @param expanded window size >= [androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.EXPANDED]
 */
public data class ResponsiveSpacing(
    val compact: Dp,
    val medium: Dp = compact,
    val expanded: Dp = medium,
)
