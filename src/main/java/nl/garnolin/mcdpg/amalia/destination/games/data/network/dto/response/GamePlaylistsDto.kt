/*
 * Serializable response wrapper holding GameListDto entries under the playlists key.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class GamePlaylistsDto(
    val playlists: List<GameListDto>,
)
