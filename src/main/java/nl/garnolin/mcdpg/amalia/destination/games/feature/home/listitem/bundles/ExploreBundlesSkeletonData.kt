/*
 * Builds one placeholder game bundle whose texts are random-length lorem ipsum, so a bundle row
 * can be drawn as a loading skeleton before real data is shown. The list is built lazily on first
 * read and then kept by the object, so every later read returns the same bundle with the same
 * random texts. The bundle holds three games with empty icons and does not offer more items.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.common.ui.util.AmaliaLoremIpsumTextGenerator
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundle
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image
import kotlin.random.Random

/**
 * Placeholder bundle data with lorem ipsum texts, rendered as a loading skeleton.
 */
internal object ExploreBundlesSkeletonData {
    /**
     * Random.nextInt excludes its upper bound, so the bundle title gets a value from 5 to 9 and
     * the subtitle one from 30 to 59 passed to the text generator.
     */
    val bundles: ImmutableList<GameBundle> by lazy {
        // Exactly one bundle, with fixed id "1" and slug "slug".
        listOf(
            GameBundle(
                id = "1",
                title = AmaliaLoremIpsumTextGenerator.generate(
                    Random.nextInt(
                        from = 5,
                        until = 10,
                    ),
                ),
                subtitle = AmaliaLoremIpsumTextGenerator.generate(
                    Random.nextInt(
                        from = 30,
                        until = 60,
                    ),
                ),
                items = List(
                    size = 3,
                ) {
                    // The list builder runs this three times, and each game shares gameId "id", so
                    // a click on any of them reports the same id. Their titles get 8 to 14 and
                    // subtitles 30 to 59.
                    GameListItem(
                        gameId = "id",
                        title = AmaliaLoremIpsumTextGenerator.generate(
                            Random.nextInt(
                                from = 8,
                                until = 15,
                            ),
                        ),
                        subtitle = AmaliaLoremIpsumTextGenerator.generate(
                            Random.nextInt(
                                from = 30,
                                until = 60,
                            ),
                        ),
                        icon = Image(
                            src = "",
                            alt = "",
                        ),
                        false,
                    )
                }.toImmutableList(),
                containsMoreItems = false,
                trackingVariables = GameBundle.TrackingVariables(
                    slug = "slug",
                ),
            ),
        ).toImmutableList()
    }
}
