/*
 * Maps each games route onto a NavAction: a list of navigation destinations that seeds the
 * backstack, plus optional game player data taken from the route's publication. The two private
 * extensions turn the route ids into destination and player objects, and createBackstack decides
 * which entries sit beneath the details screen.
 */
package nl.garnolin.mcdpg.amalia.destination.games.navigation

import nl.garnolin.mcdpg.amalia.destination.games.feature.player.GamePlayerHostData

/**
 * Constructs the backstack for the desired routes.
 */
internal class NavigationDestinationBackstackFactory {
    /**
     * Builds the backstack with the desired NavigationDestinations.
     */
    fun createBackstack(route: MCDPGGamesDestinationRoute): NavAction {
        return when (route) {
            is MCDPGGamesDestinationRoute.Home -> {
                NavAction(listOf(NavigationDestination.Home), null)
            }

            is MCDPGGamesDestinationRoute.Details.FromHome -> {
                // Home sits beneath the details entry, so backing out of details pops to Home
                // instead of finishing the flow.
                NavAction(
                    listOf(NavigationDestination.Home, route.id.buildNav()),
                    route.id.publication?.buildNav()
                )
            }

            is MCDPGGamesDestinationRoute.Details.Standalone -> {
                // Details is the only entry here, so a back press on it calls onFinish in Router.
                NavAction(listOf(route.id.buildNav()), route.id.publication?.buildNav())
            }
        }
    }

    /**
     * A null variantId falls back to the Default variant; any other value is wrapped as Custom.
     */
    private fun MCDPGGamesDestinationRoute.Details.Id.buildNav() = NavigationDestination.Details(
        gameId = gameId,
        variant = variantId?.let { NavigationDestination.Details.Variant.Custom(it) }
            ?: NavigationDestination.Details.Variant.Default
    )

    private fun MCDPGGamesDestinationRoute.Details.Id.Publication.buildNav() =
        GamePlayerHostData(
            publicationId = publicationId,
            startParams = startParams

        )
}
