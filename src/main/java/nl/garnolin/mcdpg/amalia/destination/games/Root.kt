/*
 * Builds the top-level Compose tree for the Games destination. It picks the dark or light theme
 * settings from the system dark mode and turns them into theme data, then builds a navigation back
 * stack for the starting route. A Router and a snackbar host are drawn inside Theme. Dependencies
 * default to Koin lookups, so callers may pass their own. The snackbar state comes from a
 * composition local provided above this composable.
 */
package nl.garnolin.mcdpg.amalia.destination.games

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.LocalAmaliaSnackbarHostState
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiSettings
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.amaliaPlatformSpacing
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.observeSpacingProvider
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute
import nl.garnolin.mcdpg.amalia.destination.games.navigation.NavigationDestinationBackstackFactory
import nl.garnolin.mcdpg.amalia.destination.games.navigation.Router
import nl.garnolin.mcdpg.amalia.destination.games.theme.Theme
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.ThemeDataFactory
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

/**
 * The root entry point of the Games destination screens.
 *
 * @param route the route on which to start
 * @param onFinish called when all games screens have finished
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun Root(
    route: MCDPGGamesDestinationRoute,
    onFinish: () -> Unit,
    themeDataFactory: ThemeDataFactory = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    commonDestinationSettings: AmaliaDestinationCommonUiSettings =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    destinationSettings: AmaliaDestinationGamesSettings =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    backstackFactory: NavigationDestinationBackstackFactory =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
) {
    // Re-evaluated on each recomposition, so a change in the system dark mode switches between the
    // dark and light entries of destinationSettings.themes.
    val themeData = when (isSystemInDarkTheme()) {
        true -> destinationSettings.themes.dark
        false -> destinationSettings.themes.light
    }.let {
        // Not remembered, so createThemeData runs again on every recomposition.
        themeDataFactory.createThemeData(it)
    }

    // Keyed on route, so recompositions reuse the same back stack. Passing a different route
    // discards it and builds a new one, losing the earlier navigation history.
    val backStack = remember(route) {
        backstackFactory.createBackstack(route)
    }

    // Read outside Theme, so it resolves from the caller's composition and is shared with anything
    // that shows snackbars through LocalAmaliaSnackbarHostState.
    val snackbarState = LocalAmaliaSnackbarHostState.current

    // The StringProvider is fetched from Koin here rather than taken as a parameter, so callers
    // cannot override it. Spacing is observed from the common settings' provider.
    Theme(
        themeData = themeData,
        stringProvider = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<StringProvider>(),
        destinationSpacing = observeSpacingProvider(commonDestinationSettings.spacingProvider),

    ) {
        // LocalThemeData is read inside Theme's content, so it resolves to the themeData provided
        // just above.
        Box(
            modifier =
                Modifier
                    .background(LocalThemeData.current.material.colors.background)
                    .fillMaxSize()
                    // This will target all the test tag in the games destination
                    .semantics(mergeDescendants = false) {
                        // Lets UI test tools that look up resource ids find elements by their
                        // Compose test tags anywhere in this subtree.
                        testTagsAsResourceId = true
                    },
            contentAlignment = Alignment.BottomCenter,
        ) {
            // onFinish is handed to Router unchanged, and Root itself never calls it.
            Router(
                backStack,
                onFinish,
            )
            // Drawn after Router, so it sits on top, and BottomCenter places it at the bottom.
            // Modifiers apply in order: 10 dp, then platform spacing, then navigation bar insets.
            SnackbarHost(
                hostState = snackbarState,
                modifier = Modifier.padding(10.dp).amaliaPlatformSpacing().navigationBarsPadding(),
                snackbar = { data ->
                    Snackbar(snackbarData = data)
                },
            )
        }
    }
}
