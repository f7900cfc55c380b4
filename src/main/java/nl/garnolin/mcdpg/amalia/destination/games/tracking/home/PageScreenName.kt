/*
 * Screen-name labels telling the today and explore overview screens apart.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

enum class PageScreenName(val value: String) {
    Today("game-today-overview"),
    Explore("game-explore-overview")
}
