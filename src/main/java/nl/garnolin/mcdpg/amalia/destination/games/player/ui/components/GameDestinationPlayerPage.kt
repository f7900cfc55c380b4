/*
 * Hosts the game player screen. It resolves its view model, share router and settings from Koin
 * unless the caller passes them, colors the status bar from the page's premium state, and shows
 * errors as a snackbar offering back or retry. It then renders the page content and sends each
 * content event to a view-model callback, the feedback launcher, the share router or the caller's
 * close callback.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerSettings
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerViewModel
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.error.snackbar.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar.ColoredStatusBar
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.LocalGameDestinationPlayerTheme
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.ShareIntentRouter

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model is built in the shared Amalia Koin scope with config as its parameter. The router
 * and settings come from the Amalia Koin instance, which requireKoin must find, so a caller that
 * passes its own instances skips those lookups.
 */
@Composable
internal fun GameDestinationPlayerPage(
    config: GamePlayerConfig,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    model: GamesDestinationPlayerViewModel = koinViewModel<GamesDestinationPlayerViewModel>(
        scope = AmaliaKoinScopeProvider.get(),
        parameters = { parametersOf(config) }
    ),
    router: ShareIntentRouter = AmaliaKoinContext.instance
        .requireKoin("Inject koin instances")
        .get<ShareIntentRouter>(),
    settings: AmaliaDestinationGamesPlayerSettings = AmaliaKoinContext.instance
        .requireKoin("Inject koin instances")
        .get<AmaliaDestinationGamesPlayerSettings>(),
) {
    val context = LocalContext.current
    // The event lambda below captures this snapshot, so a Share event is judged against the state
    // from the latest composition.
    val pageState = model.viewState.pageState
    val isFeedbackEnabled = settings.feedbackLauncher != null
    // The premium and default palettes each supply the background and status-bar icon darkness
    // used just below.
    val toolbarColors = when {
        pageState.isPremiumToolbar -> LocalGameDestinationPlayerTheme.current.colors.toolbar.premium
        else -> LocalGameDestinationPlayerTheme.current.colors.toolbar.default
    }
    ColoredStatusBar(toolbarColors.background, toolbarColors.isDarkStatusBarIcons)
    // Retry calls refresh on the view model, back closes the page through onClose, and
    // onErrorConsumed lets the view model clear the error once it has been shown.
    ErrorSnackbarLauncher(
        e = model.viewState.error,
        onBack = onClose,
        onRetry = model::refresh,
        onConsumed = model::onErrorConsumed
    )
    GameDestinationPlayerPageContent(
        pageState = pageState,
        toolbarType = when (config.orientation) {
            GamePlayerConfig.Orientation.Portrait -> ToolbarType.Default
            GamePlayerConfig.Orientation.Landscape -> ToolbarType.Floating
        },
        isFeedbackEnabled = isFeedbackEnabled,
        isPremiumToolbar = pageState.isPremiumToolbar,
        modifier = modifier,
        onEvent = { action ->
            when (action) {
                is GameDestinationPlayerPageContentEvent.Error ->
                    model.onError(action.exception)
                is GameDestinationPlayerPageContentEvent.TrackPlayer ->
                    model.onTrackGamePlayer(action.trackingEvent)
                GameDestinationPlayerPageContentEvent.GameLoaded ->
                    model.onGameLoaded()
                GameDestinationPlayerPageContentEvent.InGameCompleted ->
                    model.onInGameCompleted()
                GameDestinationPlayerPageContentEvent.InGameStarted ->
                    model.onInGameStarted()
                GameDestinationPlayerPageContentEvent.Feedback ->
                    if (isFeedbackEnabled) {
                        settings.feedbackLauncher?.launchFeedback(context)
                    }
                GameDestinationPlayerPageContentEvent.Share -> {
                    // Only a Ready page carries config.share, so in any other state the event is
                    // ignored and onShare is not called.
                    if (pageState != GamesDestinationPlayerViewModel.ViewState.PageState.Loading &&
                        pageState is GamesDestinationPlayerViewModel.ViewState.PageState.Ready
                    ) {
                        val shareConfig = pageState.config.share
                        router.share(
                            context = context,
                            text = shareConfig.url,
                            title = shareConfig.title

                        )
                        // The view model is notified only after the share request has been handed
                        // to the router.
                        model.onShare()
                    }
                }
                GameDestinationPlayerPageContentEvent.Close -> {
                    // The caller's close callback runs first, then the view model is notified.
                    onClose()
                    model.onClose()
                }
                is GameDestinationPlayerPageContentEvent.InGameResult ->
                    model.onInGameResult(action.data)
                is GameDestinationPlayerPageContentEvent.InGameProgress ->
                    model.onInGameProgress(action.data)
            }
        },
    )
}
