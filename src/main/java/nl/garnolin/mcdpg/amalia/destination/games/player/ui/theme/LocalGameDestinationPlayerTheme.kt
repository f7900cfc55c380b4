/*
 * Exposes the player theme to Compose. When nothing provides it, the default resolves
 * GameDestinationPlayerThemeProvider from the Koin root scope and builds the light theme.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

internal val LocalGameDestinationPlayerTheme: ProvidableCompositionLocal<GameDestinationPlayerTheme> = staticCompositionLocalOf {
    AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        .scopeRegistry.rootScope.get<GameDestinationPlayerThemeProvider>()
        .createTheme(isDarkTheme = false)
}
