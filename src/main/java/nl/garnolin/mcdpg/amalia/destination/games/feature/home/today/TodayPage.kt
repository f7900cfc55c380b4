/*
 * Shows the Today home tab by passing the view model's lists to TodayPageContent. Click callbacks
 * for explore, games and news items first call the caller's handler and then the matching tracking
 * method, while bundle clicks go straight through. The view state's error goes to a snackbar
 * launcher that retries with refresh and reports back through onErrorConsumed. Page-view tracking
 * is set up only while isInView is true.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.today

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.games.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundleClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.NewsItemClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.tracking.composable.TrackPage
import org.koin.androidx.compose.koinViewModel

/**
 * The view model defaults to one resolved by Koin in the scope from AmaliaKoinScopeProvider, so a
 * caller can pass its own instance instead.
 */
@Composable
internal fun TodayPage(

    onBack: () -> Unit,
    isInView: Boolean,
    onExploreCtaClick: () -> Unit,
    onBundleClick: (BundleClickEvent) -> Unit,
    onGameClick: (GameClickEvent) -> Unit,
    onNewsItemClick: (NewsItemClickEvent) -> Unit,
    viewModel: TodayViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get())
) {
    TodayPageContent(
        lists = viewModel.viewState.lists,
        onExploreCtaClick = {
            onExploreCtaClick()
            viewModel.trackExploreCtaClick()
        },
        onBundleClick = onBundleClick,
        onGameClick = { gameClickEvent ->
            onGameClick(gameClickEvent)
            viewModel.trackGameClick(gameClickEvent)
        },
        onNewsItemClick = { newsItemClickEvent ->
            onNewsItemClick(newsItemClickEvent)
            viewModel.trackNewsItemClick(newsItemClickEvent)
        }
    )
    ErrorSnackbarLauncher(
        e = viewModel.viewState.error,
        onBack = onBack,
        onRetry = viewModel::refresh,
        onConsumed = viewModel::onErrorConsumed

    )

    // TrackPage is composed only while the page is in view, so an off-screen Today tab never calls
    // trackTodayPage.
    if (isInView) {
        TrackPage {
            viewModel.trackTodayPage()
        }
    }
}
