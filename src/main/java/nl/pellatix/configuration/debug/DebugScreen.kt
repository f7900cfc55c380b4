/*
 * Builds a developer debug screen from a close toolbar, a five-tab bottom bar and a navigation
 * host that shows the selected tab's page. DebugDeveloperScreen creates one NavHostController and
 * hands it to both the bottom bar and NavigationGraph, so tab clicks and the highlighted tab
 * follow the same back stack. Pages are keyed by each BottomNavItem's screenRoute, and the graph
 * opens on the feature toggles page.
 */
package nl.pellatix.configuration.debug

import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import nl.pellatix.configuration.debug.storage.LocalStorageScreen
import nl.pellatix.edition.component.toolbar.ui.Toolbar
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.ui.icon.dpg

@Composable
fun DebugDeveloperScreen(onCloseClick: () -> Unit, onNavigateEvent: (DebugNavigation) -> Unit) {
    // rememberNavController keeps one controller across recompositions; the bar and the host must
    // share this instance, or clicks would drive a host that is not on screen.
    val navController: NavHostController = rememberNavController()
    // The content lambda's padding values go into NavigationGraph's modifier, so pages are laid
    // out between the toolbar and the bottom bar rather than underneath them.
    Scaffold(
        topBar = {
            Toolbar(
                viewData = ToolbarViewData(
                    toolbarNavigation = ToolbarViewData.ToolbarNavigation.Close,
                    content = ToolbarViewData.Content.Image(
                        drawable = Icons.dpg.logo.logoLargeDrawable
                    ),
                    actions = ToolbarViewData.Actions.None,
                ),
                onNavigationClick = { onCloseClick() },
            )
        },
        bottomBar = {
            DebugBottomNavigation(navController)
        },
        content = {
            NavigationGraph(
                modifier = Modifier.padding(it),
                navController = navController,
                onNavigateEvent = onNavigateEvent
            )
        }
    )
}

@Composable
private fun DebugBottomNavigation(navController: NavController) {
    val background: Color = MaterialTheme.colors.background
    val contentColor: Color = MaterialTheme.colors.onBackground
    // List order sets the left-to-right tab order, and each screenRoute must be registered in
    // NavigationGraph, since navigating to an unknown route throws.
    val items: List<BottomNavItem> = listOf(
        BottomNavItem.FeatureToggles,
        BottomNavItem.Navigation,
        BottomNavItem.Environment,
        BottomNavItem.Keys,
        BottomNavItem.LocalStorage,
    )

    BottomNavigation(
        backgroundColor = background,
        contentColor = contentColor,
    ) {
        val selectedColor = Color.Black
        val unselectedColor = Color.Black.copy(alpha = 0.4f)

        // Reading the back stack as state recomposes the bar after every navigation, so the
        // selected flag follows the current page.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // This is null until the host has a destination, and then no tab shows as selected.
        val currentRoute = navBackStackEntry?.destination?.route
        items.forEach { item ->
            BottomNavigationItem(
                selected = currentRoute == item.screenRoute,
                onClick = {
                    navController.navigate(item.screenRoute) {
                        // Keep one copy of each tab and preserve its state when switching
                        navController.graph.startDestinationRoute?.let { startRoute ->
                            popUpTo(startRoute) {
                                // Example: from Keys, tapping Environment pops back to the start
                                // route while saving Keys' state, then pushes Environment, so the
                                // stack never grows past the start page plus one tab.
                                saveState = true
                            }
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { Icon(painter = painterResource(id = item.icon), contentDescription = item.title) },
                label = { Text(text = item.title) },
                alwaysShowLabel = true,
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
            )
        }
    }
}

@Composable
fun NavigationGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    onNavigateEvent: (DebugNavigation) -> Unit,
) {
    // The start destination is also the route the bottom bar pops up to, via
    // graph.startDestinationRoute.
    NavHost(
        navController = navController,
        startDestination = BottomNavItem.FeatureToggles.screenRoute,
        modifier = modifier
    ) {
        composable(BottomNavItem.FeatureToggles.screenRoute) { FeatureTogglesScreen() }
        // Only the Navigation page gets onNavigateEvent; the other pages take no callbacks from
        // here.
        composable(BottomNavItem.Navigation.screenRoute) { NavigationScreen(onNavigateEvent = onNavigateEvent) }
        composable(BottomNavItem.Environment.screenRoute) { EnvironmentScreen() }
        composable(BottomNavItem.Keys.screenRoute) { KeysScreen() }
        composable(BottomNavItem.LocalStorage.screenRoute) { LocalStorageScreen() }
    }
}
