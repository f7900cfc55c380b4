package nl.pellatix.edition.ui.components.snackbar

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Contains style information for a [SnackBarComposable].
 */
interface SnackBarComposableStyle {
    /**
     * The time the snackbar should be shown after which it is automatically dismissed.
     */
    val snackBarVisibleMillis @Composable get() = 5_000L

    /**
     * Default enter animation for snackbars. Slides in vertically from a height of 200px below the view.
     */
    val snackBarEnterAnimation: EnterTransition @Composable get() = slideInVertically(
        animationSpec = tween(durationMillis = snackBarAnimationDuration)
    ) { 200 }

    /**
     * Default exit animation for snackbars. Slides out vertically to a height of 200px below the view.
     */
    val snackBarExitAnimation: ExitTransition @Composable get() = slideOutVertically(
        animationSpec = tween(durationMillis = snackBarAnimationDuration)
    ) { 200 }

    /**
     * The duration of the snack bar animation.
     */
    val snackBarAnimationDuration @Composable get() = 300
}
