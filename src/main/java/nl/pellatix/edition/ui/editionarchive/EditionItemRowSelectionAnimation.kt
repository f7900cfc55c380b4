/*
 * Moves a float Animatable to 1 for a selected row, or to 0 otherwise, with a 500 ms tween and no
 * delay.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Animate the selection of a row.
 */
internal class EditionItemRowSelectionAnimation(
    private val animation: Animatable<Float, AnimationVector1D>,
    private val isEditionSelected: Boolean
) {
    /**
     * Do the selection animation.
     */
    suspend fun animate() {
        val targetValue = if (isEditionSelected) 1f else 0f
        val animationSpec = tween<Float>(durationMillis = 500, delayMillis = 0)
        // Suspends until the target is reached. A later animateTo on the same Animatable cancels
        // this one.
        animation.animateTo(targetValue, animationSpec)
    }
}
