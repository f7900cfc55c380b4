/*
 * Turns a bundles state, either the explore or the today variant, into lazy-list entries. Each
 * bundle becomes a header item, then one item per game, then a call to the caller's decorator. The
 * two public overloads branch on Loading versus Ready. Loading renders fixed placeholder bundles
 * with the skeleton flag set, while Ready renders the real items and forwards the caller's
 * callbacks. Both hand off to the private overload, which emits the entries in that order for
 * every bundle.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundle
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundleClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundlesGameClickEvent

internal fun LazyListScope.gameBundlesItems(
    bundles: HomeListState.Explore.Bundles,
    onMoreItemsClick: (event: BundleClickEvent) -> Unit,
    onGameClick: (event: BundlesGameClickEvent) -> Unit,
    decorator: (index: Int, scope: LazyListScope) -> Unit,
) {
    // The state becomes the receiver, so the Ready branch can read this.items directly.
    with(bundles) {
        when (this) {
            is HomeListState.Explore.Bundles.Loading -> {
                // While loading, the caller's callbacks and decorator are swapped for no-ops, so
                // placeholder rows fire no click events and get no decorations.
                gameBundlesItems(
                    shortBundles = ExploreBundlesSkeletonData.bundles,
                    showAsSkeleton = true,
                    onMoreItemsClick = {},
                    onGameClick = {},
                    decorator = { _, _ -> },
                )
            }

            is HomeListState.Explore.Bundles.Ready -> {
                // Only here do the real click handlers and decorator reach the rendered items.
                gameBundlesItems(
                    shortBundles = this.items,
                    showAsSkeleton = false,
                    onMoreItemsClick = onMoreItemsClick,
                    onGameClick = onGameClick,
                    decorator = decorator,
                )
            }
        }
    }
}

internal fun LazyListScope.gameBundlesItems(
    todayBundles: HomeListState.Today.Bundles,
    onMoreItemsClick: (event: BundleClickEvent) -> Unit,
    onGameClick: (event: BundlesGameClickEvent) -> Unit,
    decorator: (index: Int, scope: LazyListScope) -> Unit,
) {
    with(todayBundles) {
        when (this) {
            is HomeListState.Today.Bundles.Loading -> {
                gameBundlesItems(
                    shortBundles = TodayBundlesSkeletonData.bundles,
                    showAsSkeleton = true,
                    onMoreItemsClick = {},
                    onGameClick = {},
                    decorator = { _, _ -> },
                )
            }

            is HomeListState.Today.Bundles.Ready -> {
                gameBundlesItems(
                    shortBundles = this.items,
                    showAsSkeleton = false,
                    onMoreItemsClick = onMoreItemsClick,
                    onGameClick = onGameClick,
                    decorator = decorator,
                )
            }
        }
    }
}

/**
 * Shared by both public overloads; emits, for each bundle in list order, its header, its games and
 * then the decorator.
 */
private fun LazyListScope.gameBundlesItems(
    shortBundles: ImmutableList<GameBundle>,
    showAsSkeleton: Boolean,
    onMoreItemsClick: (event: BundleClickEvent) -> Unit,
    onGameClick: (event: BundlesGameClickEvent) -> Unit,
    decorator: (index: Int, scope: LazyListScope) -> Unit,
) {
    shortBundles.forEachIndexed { index, bundle ->
        gameBundleHeaderItem(
            bundleTitle = bundle.title,
            bundleSubtitle = bundle.subtitle,
            onMoreClick = if (bundle.containsMoreItems) {
                {
                    // The event carries only the bundle id, so the receiver must look the bundle
                    // up itself.
                    onMoreItemsClick.invoke(BundleClickEvent(bundle.id))
                }
            } else {
                // The header receives null when the bundle reports no further items.
                null
            },
            showAsSkeleton = showAsSkeleton,
        )

        // i counts games within this bundle only, so the third game of the second bundle reports
        // indexInList = 2, with the bundle identified by its tracking slug.
        bundle.items.forEachIndexed { i, shortGameBundle ->
            gameBundleGameListItem(
                gameListItem = shortGameBundle,
                showAsSkeleton = showAsSkeleton,
                onGameClick = { gameId ->
                    onGameClick.invoke(
                        BundlesGameClickEvent(
                            gameId = gameId,
                            indexInList = i,
                            bundleListSlug = bundle.trackingVariables.slug,

                        ),
                    )
                },
            )
        }

        // Runs after a bundle's games with the bundle's index and this list scope, so anything it
        // adds lands between this bundle and the next.
        decorator(index, this)
    }
}
