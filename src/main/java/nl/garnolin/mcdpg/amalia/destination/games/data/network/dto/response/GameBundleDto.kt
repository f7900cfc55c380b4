/*
 * Models a network response that bundles game list items with a title, subtitle and a tracking
 * slug.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
public data class GameBundleDto(
    val title: String,
    val subtitle: String,
    val items: List<GameListItemDto>,
    val tracking: TrackingVariables
) {
    @Serializable
    public data class TrackingVariables(
        val slug: String
    )
}
