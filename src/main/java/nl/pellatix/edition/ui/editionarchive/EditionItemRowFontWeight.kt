package nl.pellatix.edition.ui.editionarchive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.lerp

/**
 * Calculate the appropriate font weight for the title of the edition.
 */
private class EditionItemRowFontWeight(
    private val animation: Animatable<Float, AnimationVector1D>
) : () -> FontWeight {
    /**
     * Get the font weight for the edition title, interpolated between normal and bold
     * by the animation's current value.
     */
    override fun invoke(): FontWeight {
        // The animation value is read on every call, so a caller invoking this during composition
        // or drawing sees the weight change frame by frame; 0 gives Normal, 1 gives Bold, 0.5
        // gives a weight halfway between them.
        return lerp(
            FontWeight.Normal,
            FontWeight.Bold,
            (animation.value)
        )
    }
}
