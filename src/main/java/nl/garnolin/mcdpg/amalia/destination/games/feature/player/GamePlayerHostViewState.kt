/*
 * Holds the latest player error, or null when none is pending or it was consumed.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.player

import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerResult

internal data class GamePlayerHostViewState(
    val error: AmaliaGamesDestinationPlayerResult.Error? = null,
)
