/*
 * Carries the tapped game's id, its position and its featured list's slug.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

internal data class FeaturedGameClickEvent(
    val gameId: String,
    val indexInList: Int,
    val featuredListSlug: String,

)
