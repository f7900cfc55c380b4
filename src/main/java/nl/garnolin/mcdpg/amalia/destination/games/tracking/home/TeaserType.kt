/*
 * Teaser-type labels distinguishing game teaser clicks from news teaser clicks.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

enum class TeaserType(val value: String) {
    Game("game-detail"),
    News("game-news")
}
