/*
 * Fetches the news items from the backend and maps them with convert, so a converter exception
 * becomes a Failure; nothing is cached.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.NewsItemsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.NewsItems
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class AmaliaNewsRepository(
    private val api: GamesBffApi.News,
    private val converter: NewsItemsConverter,
) {
    /**
     * Each call asks the backend again.
     */
    suspend fun getNewsItems(): AmaliaResult<NewsItems> = api.getNewsItems().convert(converter::from)
}
