/*
 * Composes the games home screen: dependencies are injected, clicks are routed into
 * HomePageContent, and the announcement dialog is shown over it. Back, bundle and game clicks pass
 * straight through to the caller. News and feedback clicks go to optional launchers in the
 * settings. The dialog's visibility is read from the view model, and dismissing it reports back to
 * the view model.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.games.AmaliaDestinationGamesSettings
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundleClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget.AnnouncementDialog
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

@Composable
internal fun HomePage(
    onBack: () -> Unit,
    onBundleClick: (BundleClickEvent) -> Unit,
    onGameClick: (GameClickEvent) -> Unit,
    viewModel: HomeViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()),
    settings: AmaliaDestinationGamesSettings = AmaliaKoinContext.getInstance()
        .requireKoin("Inject koin instances").get()
) {
    // The context is read during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    HomePageContent(
        onBack = onBack,
        onBundleClick = onBundleClick,
        onGameClick = onGameClick,
        onNewsItemClick = { settings.urlLauncher?.onOpenUrl(context, it.url) },
        onFeedbackClick = {
 settings.feedbackLauncher?.launchFeedback(context) }
    )
    // Reading viewState, a Compose state, subscribes this composable to changes, so
    // onExploreIntroShown triggers recomposition with the flag false.
    AnnouncementDialog(viewModel.viewState.showIntroduction, viewModel::onExploreIntroShown)
}
