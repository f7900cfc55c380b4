/*
 * Category label sent with screen info on today and explore screens.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

enum class PageCategory(val value: String) {
    Game("Game")
}
