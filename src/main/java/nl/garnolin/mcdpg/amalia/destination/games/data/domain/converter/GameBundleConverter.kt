/*
 * Turns a network game bundle response into the domain bundle: it copies title and subtitle,
 * converts each item with the shared list-item converter and keeps only the slug from the tracking
 * data.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import kotlinx.collections.immutable.toImmutableList

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundleDetails
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameBundleDto

internal class GameBundleConverter(
    private val gameListItemConverter: GameListItemConverter,
) {
    /**
     * Items keep their response order and end up in an immutable list.
     */
    fun from(dto: GameBundleDto): GameBundleDetails =
        GameBundleDetails(
            title = dto.title,
            subtitle = dto.subtitle,
            items = dto.items.map(gameListItemConverter::from).toImmutableList(),
            trackingVariables =
                GameBundleDetails.TrackingVariables(
                    slug = dto.tracking.slug,
                ),
        )
}
