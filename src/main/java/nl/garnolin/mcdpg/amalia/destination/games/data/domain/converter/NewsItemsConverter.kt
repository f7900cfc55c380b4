/*
 * Converts a news response into an immutable list of domain news items, keeping their order; each
 * item's image goes through ImageConverter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.NewsItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.NewsItems
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.NewsItemsDto

internal class NewsItemsConverter(private val imageConverter: ImageConverter) {
    fun from(dto: NewsItemsDto) = NewsItems(
        newsItems = dto.newsItems
            .map(::toDomain)
            .toImmutableList()
    )

    /**
     * Copies title, label and url directly and converts only the image.
     */
    private fun toDomain(dto: NewsItemsDto.NewsItemDto) = NewsItem(
        title = dto.title,
        label = dto.label,
        url = dto.url,
        image = imageConverter.from(dto.image)
    )
}
