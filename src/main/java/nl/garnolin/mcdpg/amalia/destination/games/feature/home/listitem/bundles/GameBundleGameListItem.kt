/*
 * Adds one lazy list entry for a game inside a bundle. The entry reads the bundle sizes from the
 * theme, draws the shared game row with that padding and width, and then a divider. A click
 * reports the game's id to the caller.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import nl.garnolin.mcdpg.amalia.destination.games.common.CommonGameListItem
import nl.garnolin.mcdpg.amalia.destination.games.common.ListItemDivider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * Used to create a gameBundle ListItem
 *
 * @param gameListItem data for a gameBundle game listItem
 * @param showAsSkeleton display skeleton loading effect
 * @param onGameClick invoked with the id of the clicked game
 */
internal fun LazyListScope.gameBundleGameListItem(
    gameListItem: GameListItem,
    showAsSkeleton: Boolean,
    onGameClick: (gameId: String) -> Unit,
) {
    item {
        // Read inside the item's composable, so a theme change recomposes this row.
        val dimensions = LocalThemeData.current.homeGameBundles.dimensions
        // The theme stores padding as a plain number, and it is turned into dp here. For example,
        // 16 gives 16.dp.
        val paddingValues = Dp(
            value = dimensions.horizontalPaddingDp.toFloat(),
        )
        // widthFraction sets the share of the available width, so 0.5 fills half of it. The tag
        // lets UI tests find each row.
        val modifier = Modifier
            .testTag(
                tag = "ShortBundleGameListItem",
            )
            .fillMaxWidth(
                fraction = dimensions.widthFraction,
            )

        // The click lambda ignores what the row reports and passes gameListItem.gameId, so the
        // caller always gets this entry's id.
        CommonGameListItem(
            item = gameListItem,
            onItemClick = { onGameClick.invoke(gameListItem.gameId) },
            horizontalPadding = paddingValues,

            modifier = modifier,
            showAsSkeleton = showAsSkeleton,
        )

        // The divider is emitted inside the same item, so it scrolls with the row and follows
        // every game, the last one included.
        ListItemDivider()
    }
}
