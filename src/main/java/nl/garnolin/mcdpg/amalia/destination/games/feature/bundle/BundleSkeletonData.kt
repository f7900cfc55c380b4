/*
 * Supplies a fixed list of six placeholder GameListItem entries. Titles and subtitles are random
 * lorem ipsum text, and each icon has an empty source and alt text.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.bundle

import kotlin.random.Random
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.common.ui.util.AmaliaLoremIpsumTextGenerator
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image

internal object BundleSkeletonData {
    /**
     * Lazy, so the list is built once on first access and the random text stays the same for every
     * later read.
     */
    val items: ImmutableList<GameListItem> by lazy {
        buildList {
            repeat(6) {
                // All six items share gameId "1337". The nextInt upper bounds are exclusive, so
                // titles get arguments 5 to 14 and subtitles 15 to 34.
                add(
                    GameListItem(
                        gameId = "1337",
                        title = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(5, 15)),
                        subtitle = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(15, 35)),
                        icon = Image(
                            src = "",
                            alt = "",
                        ),
                        isPremium = false,

                    ),
                )
            }
        }.toImmutableList()
    }
}
