/*
 * Lists the home pager's pages; declaration order sets each page index.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home

internal enum class HomePageItem {
    Today,
    Explore, ;
}
