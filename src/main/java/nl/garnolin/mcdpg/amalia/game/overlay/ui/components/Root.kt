/*
 * Draws the game overlay from a view model built for the given config. The theme from the settings
 * is provided to everything below. The toolbar appears only in portrait, and the game container
 * only once the view state is Ready. Every way of closing (the toolbar, the game's own Close
 * event, the back action of an error snackbar) goes through one lambda that tells the view model
 * first and then the caller. Errors from the view model go to a snackbar launcher, which reports
 * when each one is consumed; its retry calls refresh.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.LocalAmaliaSnackbarHostState
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.overlay.AmaliaGameOverlaySettings
import nl.garnolin.mcdpg.amalia.game.overlay.ui.GameOverlayViewModel
import nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.snackbar.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.GameOverlayConfig
import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.LocalGameOverlayTheme
import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.toTheme
import nl.garnolin.mcdpg.amalia.game.player.gameview.container.AmaliaGameContainer
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameEvent
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.ShareIntentRouter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The game overlay: a toolbar to close or share the game (left out in landscape) above the game,
 * with the errors as snackbars.
 */
@Composable
internal fun Root(
    config: GameOverlayConfig,
    onClose: () -> Unit,
    settings: AmaliaGameOverlaySettings = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    router: ShareIntentRouter = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    viewModel: GameOverlayViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()) { parametersOf(config) },
) {
    val context = LocalContext.current
    // The view model is told before the caller's onClose runs, whichever path triggered the close.
    val close = {
        viewModel.onClose()
        onClose()
    }
    // Children such as the toolbar read their colours and icons from this local, which throws if
    // it is read outside a provider.
    CompositionLocalProvider(LocalGameOverlayTheme provides settings.themeData.toTheme()) {
        Box(modifier = Modifier.fillMaxSize().testTag("GameOverlay"), contentAlignment = Alignment.BottomCenter) {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
                val state = viewModel.viewState
                if (!config.isLandscape) {
                    // Share stays null until the state is Ready, because the share URL and title
                    // come from the ready game config.
                    Toolbar(
                        onClose = close,
                        onShare = (state as? GameOverlayViewModel.ViewState.Ready)?.let { ready ->
                            {
                                router.share(context, text = ready.config.share.url, title = ready.config.share.title)
                                viewModel.onShare()
                            }
                        },
                    )
                }
                if (state is GameOverlayViewModel.ViewState.Ready) {
                    // Tracking events go straight to the view model. Of the game's own events only
                    // Close and Error are acted on; every other event is ignored.
                    AmaliaGameContainer(
                        config = state.config,
                        onTrackEvent = viewModel::onTrackGamePlayer,
                        onGameEvent = { event ->
                            when (event) {
                                AmaliaGameEvent.Close -> close()
                                is AmaliaGameEvent.Error -> viewModel.onError(event.error)
                                else -> Unit
                            }
                        },
                    )
                }
            }
            // The Box aligns its children at the bottom centre and draws this host after the
            // column, so snackbars appear over the bottom of the game.
            SnackbarHost(
                hostState = LocalAmaliaSnackbarHostState.current,
                modifier = Modifier.padding(10.dp),
                snackbar = { data -> Snackbar(data) },
            )
        }
        // Back closes the whole overlay and retry calls refresh. onConsumed tells the view model
        // that the current error has been shown.
        ErrorSnackbarLauncher(
            e = viewModel.error,
            onBack = close,
            onRetry = viewModel::refresh,
            onConsumed = viewModel::onErrorConsumed,
        )
    }
}
