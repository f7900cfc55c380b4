/*
 * Holds the background definitions that feed items draw in Compose. Each definition uses Compose's
 * Color and Offset types.
 */
package nl.pellatix.edition.feature.component.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * The feed's item modifiers in the form Compose draws them.
 */
object AndroidViewModifier {
    /**
     * Sealed, so a when over background definitions can be exhaustive.
     */
    sealed class BackgroundDefinition {
        /**
         * A linear gradient from [startOffset] to [endOffset] (an infinite coordinate is the far
         * edge), through colour stops at locations 0 to 1.
         */
        class Gradient(
            val startOffset: Offset,
            val endOffset: Offset,
            val colorStops: Array<Pair<Float, Color>>,
        ) : BackgroundDefinition()
    }
}
