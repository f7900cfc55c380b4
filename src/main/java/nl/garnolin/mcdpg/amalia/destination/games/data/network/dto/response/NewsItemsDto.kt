/*
 * Models a serializable news response: a list of entries, each of which needs a title, label,
 * image and url.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class NewsItemsDto(
    val newsItems: List<NewsItemDto>,
) {
    @Serializable
    data class NewsItemDto(
        val title: String,
        val label: String,
        val image: ImageDto,
        val url: String,
    )
}
