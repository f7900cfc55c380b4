/*
 * Composable screen for a single bundle of games. It gets a BundleViewModel from Koin in the
 * Amalia scope, with bundleId passed as a parameter, and reads the games settings from the Amalia
 * Koin instance. It shows the view model's bundle state through BundlePageContent and its error
 * state through a snackbar. The page view and each game click are tracked.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.games.AmaliaDestinationGamesSettings
import nl.garnolin.mcdpg.amalia.destination.games.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.tracking.composable.TrackPage
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun BundlePage(
    bundleId: String,
    onGameClick: (GameClickEvent) -> Unit,
    onBack: () -> Unit,
    viewModel: BundleViewModel = koinViewModel(
        scope = AmaliaKoinScopeProvider.get(),
        parameters = { parametersOf(bundleId) },
    ),
    settings: AmaliaDestinationGamesSettings = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
) {
    val context = LocalContext.current

    // Retry calls refresh on the view model, and onConsumed reports that the error was handled so
    // the view model can clear it.
    ErrorSnackbarLauncher(viewModel.viewState.error, onBack = onBack, onRetry = viewModel::refresh, onConsumed = viewModel::onErrorConsumed)

    // A game click goes to the caller first, then is tracked with the clicked gameId.
    BundlePageContent(
        viewState = viewModel.viewState.bundleState,
        onGameClick = {
            onGameClick(it)
            viewModel.trackGameClick(it.gameId)
        },
        onBack = onBack,
        onFeedbackClick = when
 (settings.feedbackLauncher != null) {
            // The feedback action exists only when a feedbackLauncher is configured. Otherwise
            // null is passed, so BundlePageContent gets no feedback callback.
            true -> {
                { settings.feedbackLauncher?.launchFeedback(context) }
            }
            false -> null
        },
    )

    // Bundle page tracking runs through TrackPage rather than directly in the composable body.
    TrackPage {
        viewModel.trackBundlePage()
    }
}
