/*
 * Holds one reusable composable lambda that applies the default system bar colors.
 */
package nl.pellatix.edition.ui.components.system

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val applySystemBarColorsContent: @Composable (() -> Unit) = {
        ApplySystemBarColors()
    }
}
