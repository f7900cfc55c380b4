/*
 * Adds the featured swimlanes of the home list to a lazy list, with real or placeholder content
 * depending on the featured state. The public extension sends Ready items through with clicks
 * forwarded, and sends Loading through as generated skeleton lists with clicks ignored. Both hand
 * off to the private extension, which emits one full-width FeaturedSwimlane per game list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState

internal fun LazyListScope.featuredColumnSwimlanes(
    featured: HomeListState.Explore.Featured,
    onGameClick: (FeaturedGameClickEvent) -> Unit,
) {
    when (featured) {
        is HomeListState.Explore.Featured.Ready -> {
            featuredColumnSwimlanes(
                featuredList = featured.items,
                showAsSkeleton = false,
                modifier = Modifier.fillMaxWidth(),
                onGameClick = onGameClick,
            )
        }
        is HomeListState.Explore.Featured.Loading -> {
            // Skeleton lists are regenerated each time this branch runs, and the empty handler
            // makes placeholder games ignore taps.
            featuredColumnSwimlanes(
                featuredList = FeaturedSkeletonData.getFeatured(),
                showAsSkeleton = true,
                modifier = Modifier
                    .fillMaxWidth(),
                onGameClick = {},
            )
        }
    }
}

private fun LazyListScope.featuredColumnSwimlanes(
    featuredList: ImmutableList<GameList>,
    showAsSkeleton: Boolean,
    onGameClick: (FeaturedGameClickEvent) -> Unit,
    modifier: Modifier,
) {
    // A null content type is shared by every row, so Compose may reuse any swimlane's composition
    // for another.
    items(
        count = featuredList.size,
        contentType = { null },
    ) { index: Int ->
        val featuredListItem = featuredList[index]
        val itemVerticalPadding = 10.dp
        // last() cannot fail here, because this lambda only runs for an index below a nonzero
        // count.
        val lastItem = featuredListItem == featuredList.last()
        // The last swimlane gets 10 dp vertical plus 15 dp bottom padding, which leaves 25 dp
        // below it against 10 dp for the others.
        val bottomPadding = if (lastItem) {
            15.dp
        } else {
            0.dp
        }

        FeaturedSwimlane(
            gameList = featuredListItem,

            showAsSkeleton = showAsSkeleton,
            modifier = modifier
                .padding(
                    vertical = itemVerticalPadding,
                )
                .padding(
                    bottom = bottomPadding,
                ),
            onGameClick = onGameClick,
        )
    }
}
