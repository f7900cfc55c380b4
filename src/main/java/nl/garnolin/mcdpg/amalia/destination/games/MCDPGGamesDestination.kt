package nl.garnolin.mcdpg.amalia.destination.games

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute

/**
 * Composes the main games destination screen.
 *
 * @param route Route to view where a games destination is embedded.
 * @param onFinish Called when the destination should be closed.
 */
@Composable
fun MCDPGGamesDestination(
    route: MCDPGGamesDestinationRoute,
    onFinish: () -> Unit
) {
    // This public entry point only forwards to Root, keeping the root composable hidden from
    // callers.
    Root(
        route = route,

        onFinish = onFinish
    )
}
