/*
 * Decodes the featured page answer as a list of game lists.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class GameFeaturedDto(
    val featured: List<GameListDto>,
)
