/*
 * Maps one recently played option response to the domain item, copying its id and texts and
 * converting its icon through ImageConverter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptionItem
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.RecentlyPlayedOptionItemDto

internal class RecentlyPlayedOptionItemConverter(private val imageConverter: ImageConverter) {
    fun from(dto: RecentlyPlayedOptionItemDto) = RecentlyPlayedOptionItem(
        gameId = dto.gameId,
        title = dto.title,
        subtitle = dto.subtitle,

        icon = imageConverter.from(dto.icon)
    )
}
