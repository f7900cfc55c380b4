/*
 * Hosts the games flow: a navigation controller seeded from the NavAction's destinations renders
 * the home, details and bundle pages, while a separately saved state holds the game player data
 * shown over them. Page callbacks push destinations or go back through the private extensions at
 * the bottom, and going back from the last entry hands control to the host through onFinish.
 * Choosing a publication on details only sets the player state, which GamePlayerHost reads and
 * clears through onResume, so the player never becomes a backstack entry.
 */
package nl.garnolin.mcdpg.amalia.destination.games.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import dev.belritec.navigation.reimagined.AnimatedNavHost
import dev.belritec.navigation.reimagined.NavBackHandler
import dev.belritec.navigation.reimagined.NavController
import dev.belritec.navigation.reimagined.navigate
import dev.belritec.navigation.reimagined.pop
import dev.belritec.navigation.reimagined.rememberNavController
import nl.garnolin.mcdpg.amalia.common.compose.navigation.AmaliaNavTransitionSpec
import nl.garnolin.mcdpg.amalia.destination.games.feature.bundle.BundlePage
import nl.garnolin.mcdpg.amalia.destination.games.feature.details.DetailsPage
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomePage
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundleClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.player.GamePlayerHost
import nl.garnolin.mcdpg.amalia.destination.games.feature.player.GamePlayerHostData

/**
 * Configures the navigation between pages using the provided [initialBackstack].
 */
@Composable
internal fun Router(initialBackstack: NavAction, onFinish: () -> Unit) {
    // Kept with rememberSaveable so the player data outlives recomposition and configuration
    // changes; it starts from the route's publication, or null when the route had none.
    val gamePlayerHostData = rememberSaveable { mutableStateOf(initialBackstack.gamePlayer) }
    // Seeded from the factory's list, so a standalone details route starts with one entry and a
    // route from home starts with two.
    val controller = rememberNavController(initialBackstack.destinations)

    NavBackHandler(
        controller = controller
    )

    AnimatedNavHost(
        controller = controller,
        transitionSpec = AmaliaNavTransitionSpec.get()
    ) { destinationRoute ->
        when (destinationRoute) {
            is NavigationDestination.Home -> {
                HomePage(
                    onBack = { controller.onBack(onFinish) },
                    onBundleClick = { controller.navigateToBundle(it) },
                    onGameClick = { controller.navigateToDetails(it) }
                )
            }

            is NavigationDestination.Details -> {
                DetailsPage(
                    gameId = destinationRoute.gameId,
                    variant = destinationRoute.variant,
                    onBack = { controller.onBack(onFinish) },
                    onPublicationClick = {
                        // Set the new game player state
                        gamePlayerHostData.value = GamePlayerHostData(
                            publicationId = it,
                            startParams = emptyMap()
                        )
                    }
                )
            }

            is NavigationDestination.Bundle -> {
                BundlePage(
                    bundleId = destinationRoute.bundleId,
                    onGameClick = { controller.navigateToDetails(it) },
                    onBack = { controller.onBack(onFinish) }
                )
            }

            else -> Unit
        }
    }

    // Composed after the nav host and given the saved state; onResume sets it back to null,
    // clearing the player data until another publication is chosen.
    GamePlayerHost(
        data = gamePlayerHostData.value,
        onResume = { gamePlayerHostData.value = null }

    )
}

/**
 * Pops the current destination of the [NavController], or calls [onFinish] when the backstack
 * holds no more than one entry.
 *
 * @param onFinish Returns control back to the host app.
 */
private fun NavController<NavigationDestination>.onBack(onFinish: () -> Unit) {
    // Example: a standalone details route holds one entry, so back finishes; with Home and Details
    // on the stack, back pops to Home.
    if (backstack.entries.size <= 1) {
        onFinish()
    } else {
        pop()
    }
}

private fun NavController<NavigationDestination>.navigateToBundle(event: BundleClickEvent) {
    navigate(NavigationDestination.Bundle(bundleId = event.bundleId))
}

private fun NavController<NavigationDestination>.navigateToDetails(event: GameClickEvent) {
    // Game clicks from home or a bundle always open the Default variant; in this code a Custom
    // variant only comes from the initial route.
    navigate(
        NavigationDestination.Details(
            gameId = event.gameId,
            variant = NavigationDestination.Details.Variant.Default
        )
    )
}
