/*
 * Models a serializable game list: a title, its items, and tracking data that carries only a slug.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class GameListDto(
    val title: String,
    val items: List<GameListItemDto>,
    val tracking: TrackingVariables
) {
    @Serializable
    data class TrackingVariables(
        val slug: String
    )
}
