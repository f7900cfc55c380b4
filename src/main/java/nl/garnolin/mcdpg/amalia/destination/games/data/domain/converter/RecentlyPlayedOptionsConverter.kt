/*
 * Converts every option in the response with RecentlyPlayedOptionItemConverter, keeping their
 * order, into an immutable list of domain items.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptions
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.RecentlyPlayedOptionsDto

internal class RecentlyPlayedOptionsConverter(private val itemConverter: RecentlyPlayedOptionItemConverter) {
    fun from(dto: RecentlyPlayedOptionsDto) = RecentlyPlayedOptions(
        items = dto.options.map(itemConverter::from).toImmutableList()
    )
}
