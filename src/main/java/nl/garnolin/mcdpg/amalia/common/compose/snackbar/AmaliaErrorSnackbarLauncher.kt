package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * A *tiny* composable Launcher that will display a configured Snackbar using [LocalAmaliaSnackbarHostState].
 * When the user taps the action button, the provided [onRetry] or [onBack] block is invoked depending on the action type,
 * after which the provided [onConsumed] block will be invoked.
 *
 * If [visuals] is null, nothing will be done
 */
@Suppress("MaxLineLength")
@Composable
internal fun AmaliaErrorSnackbarLauncher(
    visuals: AmaliaSnackbarVisuals?,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onConsumed: () -> Unit,
) {
    // Returns before any state is read or an effect launched, so a null visuals shows nothing and
    // never calls onConsumed.
    if (visuals == null) return

    val snackBarHostState = LocalAmaliaSnackbarHostState.current

    // The effect restarts, showing the snackbar again, when the host state, visuals or onRetry
    // changes; onBack and onConsumed are not keys, so the running effect keeps the versions
    // captured at launch.
    LaunchedEffect(snackBarHostState, visuals, onRetry) {
        // Suspends until the snackbar is dismissed or its action is tapped.
        val result = snackBarHostState.showSnackbar(
            message = visuals.message,
            actionLabel = visuals.actionLabel,
            duration = visuals.duration,
        )

        if (result == SnackbarResult.ActionPerformed) {
            when (visuals.actionType) {
                AmaliaSnackbarVisuals.ActionType.Retry -> onRetry()
                AmaliaSnackbarVisuals.ActionType.Abort -> onBack()
                else -> Unit
            }
        }

        // Runs after every result, whether dismissed or acted on, unless the effect is cancelled
        // first.
        onConsumed()
    }
}
