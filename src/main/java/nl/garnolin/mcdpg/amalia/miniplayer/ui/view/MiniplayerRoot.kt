/*
 * Connects the miniplayer's view model and router to the stateless Miniplayer composable. Both
 * defaults are resolved through Koin. The view state flows down, clicks flow back into the view
 * model, and MiniplayerSettings wraps everything so its theme applies.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.miniplayer.ui.router.MiniplayerMediaRouter
import nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel.MiniplayerViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The view model is resolved in the scope from AmaliaKoinScopeProvider. The router is fetched from
 * the Koin instance held by AmaliaKoinContext.
 */
@Composable
internal fun MiniplayerRoot(
    modifier: Modifier = Modifier,
    model: MiniplayerViewModel = koinViewModel<MiniplayerViewModel>(scope = AmaliaKoinScopeProvider.get()),
    router: MiniplayerMediaRouter = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<MiniplayerMediaRouter>(),
) {
    /* Optional wrapper to override the AmaliaMiniplayerUiModule's ThemeData/Settings class.
       This is where developers can change and override the basic theming of the UI Module. */
    MiniplayerSettings {

        // A container tap notifies the view model first and then opens the fullscreen player.
        // Play-pause and close reach only the view model.
        Miniplayer(
            state = model.viewState,
            onPlayPauseClicked = model::onPlayPauseClicked,
            onCloseClicked = model::onCloseClicked,
            onContainerClicked = {
                model.onContainerClicked()
                router.openFullscreenPlayer()
            },
            modifier = modifier,
        )
    }
}
