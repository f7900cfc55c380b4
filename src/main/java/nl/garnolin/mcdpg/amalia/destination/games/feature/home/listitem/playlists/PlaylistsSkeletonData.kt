/*
 * Builds placeholder playlist data for a skeleton state: six GameList entries, each holding ten
 * GameListItem entries whose title and subtitle come from the lorem ipsum generator at random
 * lengths. The text is generated afresh on every call to getPlaylists, and the result is returned
 * as immutable lists.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists

import kotlin.random.Random
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.common.ui.util.AmaliaLoremIpsumTextGenerator
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image

internal object PlaylistsSkeletonData {

    /**
     * Each call builds a new set, so two calls give different text, but the shape stays six lists
     * of ten items.
     */
    fun getPlaylists(): ImmutableList<GameList> {
        val placeholderPlaylists = mutableListOf<GameList>()

        repeat(6) {

            // Random.nextInt(5, 10) excludes its upper bound, so the argument passed here is
            // between 5 and 9.
            val title = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(5, 10))
            val placeholderGames = mutableListOf<GameListItem>()

            repeat(10) {
                // The item title argument falls in 8..14 and the subtitle argument in 30..59, and
                // every item shares the same gameId.
                placeholderGames.add(
                    GameListItem(
                        gameId = "id",
                        title = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(8, 15)),
                        subtitle = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(30, 60)),
                        icon = Image("", ""),
                        isPremium = false,
                    ),
                )
            }

            placeholderPlaylists.add(
                GameList(
                    title = title,
                    items = placeholderGames.toImmutableList(),
                    trackingVariables = GameList.TrackingVariables("slug"),
                ),
            )
        }

        return placeholderPlaylists.toImmutableList()
    }
}
