/*
 * Shows an error snackbar for an optional throwable. It builds the snackbar visuals with a factory
 * fetched from Koin on every composition, and passes the back, retry and consumed callbacks
 * through to the shared launcher.
 */
package nl.garnolin.mcdpg.amalia.destination.games.error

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
    val snackbarVisualsFactory = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get<SnackbarVisualsFactory>()
    AmaliaErrorSnackbarLauncher(
        visuals = e?.let { snackbarVisualsFactory.createFrom(e) },
        onBack = onBack,
        onRetry = onRetry,
        onConsumed = {

            if (e != null) {
                // The shared launcher's consumed callback takes no argument, so the error is
                // forwarded only when it is non-null.
                onConsumed(e)
            }
        }
    )
}
