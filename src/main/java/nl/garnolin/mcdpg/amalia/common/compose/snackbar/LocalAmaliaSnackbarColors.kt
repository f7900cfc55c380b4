/*
 * Default snackbar colors, used when nothing in the composition provides other ones.
 */
package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

/**
 * Composition local that provides the snackbar colors.
 */
internal val LocalAmaliaSnackbarColors = staticCompositionLocalOf {
    // The button swaps the background and text colors. Since the local is static, providing new
    // colors recomposes the whole subtree.
    AmaliaSnackbarColors(
        background = AmaliaColors.oxfordBlue,
        text = AmaliaColors.white,
        buttonBackground = AmaliaColors.white,
        buttonText = AmaliaColors.oxfordBlue,
    )
}
