/*
 * Immutable value holding a clicked news item's list position and its URL string.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.event

data class NewsItemClickEvent(
    val indexInList: Int,
    val url: String
)
