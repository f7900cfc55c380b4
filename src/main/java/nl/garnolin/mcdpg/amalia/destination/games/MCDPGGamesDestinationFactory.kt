package nl.garnolin.mcdpg.amalia.destination.games

import android.os.Bundle
import androidx.core.os.bundleOf
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute

/**
 * Factory class to create instances of [MCDPGGamesDestinationFragment].
 *
 * This class is responsible for constructing a fragment that displays a games destination
 * based on the provided [MCDPGGamesDestinationRoute].
 */
class MCDPGGamesDestinationFactory {

    /**
     * Creates a [MCDPGGamesDestinationFragment] instance with the specified route configuration.
     *
     * This method initializes a games destination fragment by setting up the necessary arguments
     * required for routing through the application.
     *
     * @param route The [MCDPGGamesDestinationRoute] containing the routing information for
     * the games destination fragment.
     *
     * @return A configured instance of [MCDPGGamesDestinationFragment].
     */
    fun createDestinationFragment(route: MCDPGGamesDestinationRoute): MCDPGGamesDestinationFragment =
        MCDPGGamesDestinationFragment().apply {
            // The route travels in the fragment arguments rather than a constructor parameter, so
            // it survives the platform recreating the fragment, which needs a no-argument
            // constructor. The route must therefore be storable in a Bundle.
            arguments = createArguments(route)
        }

    /**
     * Creates a Bundle with the provided [MCDPGGamesDestinationRoute] for the games destination fragment.
     *
     * @param route The route instance to be passed as an argument to the fragment.
     * @return A Bundle containing the ROUTE key with the provided route object.
     */
    private fun createArguments(route: MCDPGGamesDestinationRoute) = bundleOf(
        "ROUTE" to route
    )
}
