/*
 * Builds one domain bundle from a short bundle response: the playlist id becomes the bundle id,
 * each item goes through GameListItemConverter in response order, and only the tracking slug is
 * kept.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundle
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.ShortBundleDto

internal class GameShortBundleConverter(private val gameListItemConverter: GameListItemConverter) {
    fun from(dto: ShortBundleDto) = GameBundle(
        id = dto.playlistId,
        title = dto.title,
        subtitle = dto.subtitle,
        items = dto.items.map(gameListItemConverter::from).toImmutableList(),
        containsMoreItems = dto.containsMoreItems,
        trackingVariables = GameBundle.TrackingVariables(
            slug = dto.tracking.slug
        )
    )
}
