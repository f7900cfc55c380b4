package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed

/**
 * Callback data for recently played game click events.
 *
 * @param gameId The ID of the game that was clicked.
 * @param indexInList The index of the game in the current list of recently played games.
 */
public data class RecentlyPlayedGameClickEvent(
    val gameId: String,
    val indexInList: Int
)
