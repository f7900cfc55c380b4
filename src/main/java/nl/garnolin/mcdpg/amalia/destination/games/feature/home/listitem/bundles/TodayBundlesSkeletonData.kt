/*
 * Builds a fixed set of placeholder bundles filled with random lorem ipsum text, which the loading
 * state of the today bundles renders as skeletons.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.common.ui.util.AmaliaLoremIpsumTextGenerator
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundle
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image
import kotlin.random.Random

// Placeholder bundles shown while the today bundles are loading.
internal object TodayBundlesSkeletonData {
    /**
     * Lazy, so the random text is generated once on first access, and every later skeleton render
     * reuses the same bundles.
     */
    val bundles: ImmutableList<GameBundle> by lazy {
        // The range is inclusive, giving 11 bundles with ids and slugs from "0" to "10".
        val bundleIds = 0..10
        bundleIds.map { index ->
            GameBundle(
                id = index.toString(),
                title = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(5, 10)),
                subtitle = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(30, 60)),
                items = List(3) {
                    // Every bundle holds three identical-shaped games sharing one gameId, and
                    // containsMoreItems is false, so skeleton headers get no more-items action.
                    GameListItem(
                        gameId = "id",
                        title = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(8, 15)),
                        subtitle = AmaliaLoremIpsumTextGenerator.generate(Random.nextInt(30, 60)),
                        icon = Image("", ""),
                        isPremium = false,
                    )
                }.toImmutableList(),
                containsMoreItems = false,
                trackingVariables = GameBundle.TrackingVariables(slug = index.toString()),
            )
        }.toImmutableList()
    }
}
