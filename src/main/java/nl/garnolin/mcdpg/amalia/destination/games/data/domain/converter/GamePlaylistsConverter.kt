/*
 * Converts the playlists response into domain playlists, each one built by the list converter, and
 * treats a response with no playlists as an error rather than an empty result.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import kotlinx.collections.immutable.toImmutableList

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePlaylists
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GamePlaylistsDto
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

internal class GamePlaylistsConverter(
    private val gameListConverter: GameListConverter,
) {
    /**
     * An empty playlists list throws AmaliaIllegalStateException, so callers must expect it; one
     * or more playlists are converted in order.
     */
    fun from(dto: GamePlaylistsDto): GamePlaylists =
        when (dto.playlists.isEmpty()) {
            true -> throw AmaliaIllegalStateException("No game playlists found.")
            false -> GamePlaylists(
                playlists =
                    dto
                        .playlists
                        .map(gameListConverter::from)
                        .toImmutableList(),
            )
        }
}
