/*
 * Gives Compose a miniplayer theme, falling back to one built from default theme data when no
 * provider sets it.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

/**
 * CompositionLocal that provides access to the current [MiniplayerTheme].
 */
internal val LocalMiniplayerTheme: ProvidableCompositionLocal<MiniplayerTheme> = staticCompositionLocalOf {
    // The theme factory comes from the shared Koin instance.
    AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        .get<MiniplayerTheme.Factory>()
        .create(MCDPGMiniplayerThemeData())
}
