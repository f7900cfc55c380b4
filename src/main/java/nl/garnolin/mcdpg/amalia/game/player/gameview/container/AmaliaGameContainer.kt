/*
 * Builds the themed entry point for the game view. It picks colors from the system dark-theme
 * setting, derives typography from those colors, and resolves a StringProvider from the Koin root
 * scope. All three go to Theme, which wraps GameContainer. The config, modifier and both callbacks
 * pass through unchanged.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.container

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.theme.GameContainerColorsProvider
import nl.garnolin.mcdpg.amalia.game.player.gameview.theme.GameContainerTypographyProvider
import nl.garnolin.mcdpg.amalia.game.player.gameview.theme.Theme
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.AmaliaGamePlayerTrackingEvent

@Composable
internal fun AmaliaGameContainer(
    config: AmaliaGameConfig,
    modifier: Modifier = Modifier,
    onTrackEvent: (AmaliaGamePlayerTrackingEvent) -> Unit,
    onGameEvent: (AmaliaGameEvent) -> Unit
) {
    // Reading the system setting inside composition means switching dark mode recomposes and
    // rebuilds the colors.
    val colors = GameContainerColorsProvider.create(isSystemInDarkTheme())
    val typography = GameContainerTypographyProvider.create(colors)
    // Resolved from the root scope, so a StringProvider binding must exist there before this runs.
    val stringProvider = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").scopeRegistry.rootScope.get<StringProvider>()


    Theme(
        colors = colors,
        typography = typography,
        stringProvider = stringProvider
    ) {
        GameContainer(
            config = config,
            modifier = modifier,
            onTrackEvent = onTrackEvent,
            onGameEvent = onGameEvent
        )
    }
}
