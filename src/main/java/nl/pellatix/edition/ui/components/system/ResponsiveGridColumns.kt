package nl.pellatix.edition.ui.components.system

/**
 * Represents a number of columns that changes depending on the window size.
 *
 * By default, [medium] will equal [compact] unless explicitly specified.
 * By default, [expanded] will equal [medium] unless explicitly specified.
 *
 * @property compact window size < [androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.MEDIUM]
 * @property medium window size >= [androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.MEDIUM] and < [androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.EXPANDED]
 * @property expanded window size >= [androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.EXPANDED]
 */
public data class ResponsiveGridColumns(
    val compact: Int,
    val medium: Int = compact,
    val expanded: Int = medium,
)
