/*
 * Converts one titled game list from the network response into its domain form: each item goes
 * through the list-item converter in order, and only the slug is kept from the tracking data.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import kotlinx.collections.immutable.toImmutableList

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameListDto

internal class GameListConverter(
    private val gameListItemConverter: GameListItemConverter,
) {
    fun from(dto: GameListDto): GameList =
        GameList(
            title = dto.title,
            items = dto.items.map(gameListItemConverter::from).toImmutableList(),
            trackingVariables =
                GameList.TrackingVariables(
                    slug = dto.tracking.slug,
                ),
        )
}
