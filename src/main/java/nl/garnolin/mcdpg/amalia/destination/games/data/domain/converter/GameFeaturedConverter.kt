/*
 * Converts the featured games response by running each featured list through the list converter,
 * which in turn converts the list items, and keeps the lists in order in an immutable list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import kotlinx.collections.immutable.toImmutableList

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameFeatured
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameFeaturedDto

internal class GameFeaturedConverter(
    private val gameListConverter: GameListConverter,
) {
    fun from(dto: GameFeaturedDto): GameFeatured =
        GameFeatured(
            featured = dto.featured.map(gameListConverter::from).toImmutableList(),
        )
}
