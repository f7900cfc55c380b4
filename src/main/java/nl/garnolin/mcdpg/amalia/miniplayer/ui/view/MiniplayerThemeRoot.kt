/*
 * Builds a miniplayer theme from the given theme data through a factory and provides it as
 * LocalMiniplayerTheme to the wrapped content, so descendants such as the cover art read it from
 * LocalMiniplayerTheme.current.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.LocalMiniplayerTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MiniplayerTheme

@Composable
internal fun MiniplayerThemeRoot(
    themeData: MCDPGMiniplayerThemeData,
    // Resolved from the library's own Koin container when not supplied
    factory: MiniplayerTheme.Factory = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    content: @Composable () -> Unit
) {
    // The result of create is not remembered here, so the theme is built again each time this
    // function recomposes.
    CompositionLocalProvider(
        LocalMiniplayerTheme provides factory.create(themeData),
    ) {
        content()
    }
}
