/*
 * Builds the full-screen game player: it resolves the string and theme providers from the Koin
 * container unless a caller passes them, wraps everything in the player theme, and layers a
 * snackbar host over the player page. The snackbar host state comes from a composition local
 * rather than being created here, so messages shown through that shared state by other code appear
 * in this host.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.LocalAmaliaSnackbarHostState
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.GameDestinationPlayerThemeProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

/**
 * The opt-in is required because testTagsAsResourceId, set on the Box below, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun GameDestinationPlayerRoot(

    config: GamePlayerConfig,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    stringProvider: StringProvider = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    themeProvider: GameDestinationPlayerThemeProvider = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
) {
    // Read outside the theme wrapper, because the host state belongs to the surrounding
    // composition and is only passed down to the SnackbarHost.
    val snackbarHostState = LocalAmaliaSnackbarHostState.current
    // The theme is rebuilt from isSystemInDarkTheme on each recomposition, so a change to the
    // system dark mode setting switches the player colors.
    GameDestinationPlayerTheme(
        theme = themeProvider.createTheme(isSystemInDarkTheme()),
        stringProvider = stringProvider
    ) {
        // Bottom-center alignment keeps the snackbar at the bottom edge while the page fills the
        // rest of the Box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                // Expose test tags as resource ids for UI automation
                .semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The caller's modifier goes to the page, not to the outer Box, with the test tag
            // added after it.
            GameDestinationPlayerPage(
                config = config,
                onClose = onClose,
                modifier = modifier.testTag("GameDestinationPlayer")
            )

            // Declared after the page, so it is drawn above it.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.padding(10.dp),
                snackbar = { snackbarData -> Snackbar(snackbarData) }
            )
        }
    }
}
