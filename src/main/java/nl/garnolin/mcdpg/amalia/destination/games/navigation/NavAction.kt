/*
 * Pairs a list of destinations to open with optional game player host data.
 */
package nl.garnolin.mcdpg.amalia.destination.games.navigation

import nl.garnolin.mcdpg.amalia.destination.games.feature.player.GamePlayerHostData

internal data class NavAction(
    val destinations: List<NavigationDestination>,
    val gamePlayer: GamePlayerHostData?,
)
