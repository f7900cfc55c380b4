/*
 * Fixed sample content for the destination's previews. One three-game list is reused as the items
 * of the featured list, the bundle and both playlists, alongside a single recently played entry.
 * Every list is an immutable persistent list, and every entry shares one icon.
 */
package nl.garnolin.mcdpg.amalia.destination.games.preview

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundle
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptionItem

/**
 * Sample content for the previews of the destination's pages.
 */
internal object GamesDestinationMockData {
    private val icon = Image(src = "", alt = "")

    /**
     * The crossword is the only premium entry, so the previews get both premium and non-premium
     * items.
     */
    private val games: ImmutableList<GameListItem> = persistentListOf(
        GameListItem(gameId = "sudoku", title = "Sudoku", subtitle = "Fill the grid", icon = icon, isPremium = false),
        GameListItem(gameId = "crossword", title = "Crossword", subtitle = "Every day a new puzzle", icon = icon, isPremium = true),
        GameListItem(gameId = "wordfinder", title = "Word finder", subtitle = "Find all the words", icon = icon, isPremium = false),
    )

    /**
     * This entry's gameId and texts match the sudoku entry in games.
     */
    val recentlyPlayedOptionItems: ImmutableList<RecentlyPlayedOptionItem> = persistentListOf(
        RecentlyPlayedOptionItem(gameId = "sudoku", title = "Sudoku", subtitle = "Fill the grid", icon = icon),
    )

    val featured: ImmutableList<GameList> = persistentListOf(
        GameList(title = "Popular", items = games, trackingVariables = GameList.TrackingVariables("popular")),
    )

    val bundles: ImmutableList<GameBundle> = persistentListOf(
        GameBundle(
            id = "logic",
            title = "Logic",
            subtitle = "Puzzles for thinkers",
            items = games,
            containsMoreItems = true,
            trackingVariables = GameBundle.TrackingVariables("logic"),
        ),
    )

    /**
     * The two playlists have the same items but different titles and tracking values, so a preview
     * has more than one playlist to choose between.
     */
    val playlists: ImmutableList<GameList> = persistentListOf(
        GameList(title = "Words", items = games, trackingVariables = GameList.TrackingVariables("words")),
        GameList(title = "Numbers", items = games, trackingVariables = GameList.TrackingVariables("numbers")),
    )
}
