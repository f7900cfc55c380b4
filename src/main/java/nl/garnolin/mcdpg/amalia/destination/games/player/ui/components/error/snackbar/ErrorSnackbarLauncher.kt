/*
 * Shows an error snackbar for a nullable throwable by mapping it to visuals through a factory
 * taken from the Koin root scope and passing those to the shared launcher.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.error.snackbar

import androidx.compose.runtime.Composable

import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

@Composable
internal fun ErrorSnackbarLauncher(
    e: Throwable?,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onConsumed: (Throwable) -> Unit
) {
    val uiInjector = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
    val visualsFactory = uiInjector.scopeRegistry.rootScope.get<ErrorSnackbarVisualsFactory>()

    AmaliaErrorSnackbarLauncher(
        visuals = e?.let { visualsFactory.createFrom(it) },
        onBack = onBack,
        onRetry = onRetry,
        onConsumed = {
            if (e != null) {
                // Reports the same throwable that produced the visuals; when e is null, nothing is
                // reported.
                onConsumed(e)
            }
        }
    )
}
