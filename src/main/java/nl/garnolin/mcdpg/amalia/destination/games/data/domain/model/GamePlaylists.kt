/*
 * Holds the playlists of the games destination as an immutable list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import kotlinx.collections.immutable.ImmutableList

data class GamePlaylists(
    val playlists: ImmutableList<GameList>,
)
