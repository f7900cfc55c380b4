/*
 * Holds one deserialized bundle of game items plus a flag saying whether more items exist.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ShortBundleDto(
    val playlistId: String,
    val title: String,
    val subtitle: String,
    val items: List<GameListItemDto>,
    val containsMoreItems: Boolean,
    val tracking: TrackingVariables,
) {
    /**
     * Tracking data holding only a slug.
     */
    @Serializable
    internal data class TrackingVariables(
        val slug: String,
    )
}
