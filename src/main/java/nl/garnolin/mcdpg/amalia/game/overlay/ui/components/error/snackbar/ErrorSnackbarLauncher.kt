/*
 * Composable that maps an optional throwable to snackbar visuals and passes them, with back and
 * retry callbacks, to the shared error snackbar launcher. The factory is fetched from the Koin
 * root scope on every composition.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.snackbar

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

@Composable
public fun ErrorSnackbarLauncher(
    e: Throwable?,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onConsumed: (Throwable) -> Unit
) {
    val factory: ErrorSnackbarVisualsFactory =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope.get()

    AmaliaErrorSnackbarLauncher(
        visuals = e?.let { factory.createFrom(it) },
        onBack = onBack,
        onRetry = onRetry,
        onConsumed = {
            e?.also { onConsumed(it) }
        }
    )
}
