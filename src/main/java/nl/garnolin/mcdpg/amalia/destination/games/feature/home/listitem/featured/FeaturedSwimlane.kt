/*
 * Shows one featured game list as a themed block: its title above a horizontal swimlane of game
 * items. Both the title and the items can be drawn as skeleton placeholders through the same flag.
 * A click on an item becomes a FeaturedGameClickEvent that carries the game id, the item's
 * position and the list's tracking slug, and is passed to the caller's onGameClick.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget.HomeSwimlane
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

@Composable
internal fun FeaturedSwimlane(
    gameList: GameList,
    showAsSkeleton: Boolean,
    onGameClick: (FeaturedGameClickEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Inside this scope, dimensions resolves to the homeFeatured theme values, so the title and
    // every item get the same width fraction and horizontal padding.
    with(LocalThemeData.current.homeFeatured) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The vertical padding is chained in steps, 10dp above and 5dp below. Then skeleton
            // masks the title when showAsSkeleton is true.
            Text(
                text = gameList.title,
                style = LocalThemeData.current.section.textStyles.title,
                modifier = Modifier
                    .fillMaxWidth(fraction = dimensions.widthFraction)
                    .padding(horizontal = dimensions.horizontalPaddingDp.dp)
                    .padding(top = 10.dp)
                    .padding(bottom = 5.dp)
                    .skeleton(isVisible = showAsSkeleton),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // HomeSwimlane hands each entry its index, the item and an itemModifier. The index
            // becomes the event position, so the first item reports 0.
            HomeSwimlane(
                items = gameList.items,
                widthFraction = dimensions.widthFraction,
                isLastItemMaxWidth = dimensions
.isLastItemMaxWidth,
                modifier = Modifier.testTag("FeaturedSwimlane"),
            ) { index, item, itemModifier ->
                Item(
                    item = item,
                    showAsSkeleton = showAsSkeleton,
                    onGameClick = {
                        val event = FeaturedGameClickEvent(item.gameId, index, gameList.trackingVariables.slug)
                        onGameClick(event)
                    },
                    modifier = itemModifier
                        .padding(horizontal = dimensions.horizontalPaddingDp.dp)
                        .padding(vertical = 5.dp),
                )
            }
        }
    }
}

// Single featured game; reports the clicked game's id.
@Composable
private fun Item(
    item: GameListItem,
    showAsSkeleton: Boolean,
    onGameClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arguments are passed by position, so their order must match FeaturedSwimlaneItem's
    // parameter order. The click lambda gives the item's own gameId to onGameClick.
    FeaturedSwimlaneItem(
        item,
        { onGameClick(item.gameId) },
        modifier,
        showAsSkeleton,
    )
}
