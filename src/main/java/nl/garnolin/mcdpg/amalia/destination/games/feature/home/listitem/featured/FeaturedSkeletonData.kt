/*
 * Builds placeholder featured data for the loading state: a single game list that holds ten items
 * with random filler text. Each call draws new random lengths, so the skeleton text differs
 * between calls.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import kotlin.random.Random
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.common.ui.util.AmaliaLoremIpsumTextGenerator
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image

internal object FeaturedSkeletonData {

    /**
     * Random.nextInt excludes its upper bound, so the list-title argument ranges from 5 to 9, item
     * titles from 8 to 14 and subtitles from 30 to 59.
     */
    fun getFeatured(): ImmutableList<GameList> = persistentListOf(
        GameList(
            title = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(5, 10)),
            items = buildList {
                // All ten items share the gameId "id". They only fill space, since the loading
                // branch ignores their clicks.
                repeat(10) {
                    add(
                        GameListItem(
                            gameId = "id",
                            title = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(8, 15)),
                            subtitle = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(30, 60)),
                            icon = Image(src = "", alt = ""),
                            isPremium = false,
                        ),
                    )
                }
            }.toImmutableList(),
            GameList.TrackingVariables("slug"),
        ),
    )
}
