/*
 * Builds placeholder recently played items for the loading state, with random-length lorem ipsum
 * text so that skeleton rows vary in size.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed

import kotlin.random.Random
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.common.ui.util.AmaliaLoremIpsumTextGenerator
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptionItem

internal object RecentlyPlayedSkeletonData {

    /**
     * Returns exactly count items in a list pre-sized to count, so zero gives an empty list; the
     * title argument is drawn from 5 to 9 and the subtitle argument from 10 to 19, since nextInt
     * excludes its upper bound.
     */
    fun getItems(count: Int): ImmutableList<RecentlyPlayedOptionItem> = buildList(count) {
        repeat(times = count) {
            add(
                RecentlyPlayedOptionItem(
                    gameId = "id",

                    title = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(5, 10)),
                    subtitle = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(10, 20)),
                    icon = Image("", "")
                )
            )
        }
    }.toImmutableList()
}
