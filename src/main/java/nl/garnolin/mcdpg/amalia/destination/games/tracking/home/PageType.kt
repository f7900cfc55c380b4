/*
 * Page-type label sent with screen info for both overview screens.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

enum class PageType(val value: String) {
    Overview("overview")
}
