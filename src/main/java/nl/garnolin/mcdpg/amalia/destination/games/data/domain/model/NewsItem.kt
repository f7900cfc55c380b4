package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * Represents a news item.
 * @property title The title of the news item. Usually the headline from the article
 * @property label The label for the news item. Usually a category
 * @property url The url to the article from the NewsItem
 * @property image The image of the article
 */
public data class NewsItem(
    val title: String,
    val label: String,
    val url: String,
    val image: Image
)
