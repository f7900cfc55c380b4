package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * A game that can be shown in the recently played swimlane.
 */
data class RecentlyPlayedOptionItem(
    val gameId: String,
    val title: String,
    val subtitle: String,

    val icon: Image,
)
