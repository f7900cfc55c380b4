/*
 * Starts the selection animation in a new coroutine on the given scope, so callers don't have to
 * suspend.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launch the animation for the selection of a row.
 */
private class EditionItemRowSelectionLauncher(
    private val scope: CoroutineScope,
    private val animation: Animatable<Float, AnimationVector1D>,
    private val isEditionSelected: Boolean
) {
    /**
     * Do the selection animation.
     */
    fun launch() {
        // Returns at once. The animation stops if the scope is cancelled.
        scope.launch {
            EditionItemRowSelectionAnimation(
                animation = animation,
                isEditionSelected = isEditionSelected
            ).animate()
        }
    }
}
