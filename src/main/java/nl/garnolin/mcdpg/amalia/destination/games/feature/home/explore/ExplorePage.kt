/*
 * Renders the explore tab from the view model's state. The lists go to the content composable,
 * game clicks are forwarded and then tracked, a page view is tracked while the page is in view,
 * and errors surface through a snackbar launcher.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.games.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundleClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.tracking.composable.TrackPage
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun ExplorePage(
    onBack: () -> Unit,
    isInView: Boolean,
    onBundleClick: (BundleClickEvent) -> Unit,
    onGameClick: (GameClickEvent) -> Unit,
    viewModel: ExploreViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get())
) {
    val viewState = viewModel.viewState

    ExplorePageContent(
        lists = viewState.lists,
        onBundleClick = onBundleClick,
        onGameClick = { event ->
            onGameClick(event)
            viewModel.trackGameClick(event)
        }
    )

    // TrackPage is only composed while isInView is true, so the explore page view is tracked only
    // then.
    if (isInView) {
        TrackPage {
            viewModel.trackExplorePage()
        }
    }

    // Retry maps to refresh and consumption to onErrorConsumed, leaving the view model to clear
    // the error.
    ErrorSnackbarLauncher(
        e = viewState.error,
        onBack = onBack,
        onRetry = viewModel::refresh,
        onConsumed = viewModel::onErrorConsumed

    )
}
