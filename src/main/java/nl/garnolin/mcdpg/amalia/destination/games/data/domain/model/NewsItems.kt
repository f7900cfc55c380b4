/*
 * Holds the news items of the games destination as an immutable list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import kotlinx.collections.immutable.ImmutableList

public data class NewsItems(
    val newsItems: ImmutableList<NewsItem>,
)
