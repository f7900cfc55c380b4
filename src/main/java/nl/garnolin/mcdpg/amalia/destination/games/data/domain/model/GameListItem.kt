package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * A game as it is listed in swimlanes, playlists and bundles.
 */
data class GameListItem(
    val gameId: String,
    val title: String,
    val subtitle: String,
    val icon: Image,
    val isPremium: Boolean,
)
