/*
 * Applies the module's theme data by wrapping content in MiniplayerThemeRoot.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiSettings

/**
 * By default the settings come from the Koin-provided AmaliaMiniplayerUiModule. Passing other
 * settings changes the theme for all content.
 */
@Composable
fun MiniplayerSettings(
    settings: AmaliaMiniplayerUiSettings = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaMiniplayerUiModule>().settings,
    content: @Composable () -> Unit,
) {
    MiniplayerThemeRoot(
        themeData = settings.themeData,
    ) {
        content()
    }
}
