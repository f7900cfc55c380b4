package nl.garnolin.mcdpg.amalia.destination.games.feature.bundle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.games.common.CommonGameListItem
import nl.garnolin.mcdpg.amalia.destination.games.common.ListItemDivider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

internal fun LazyListScope.bundleGameListItem(
    gameListItem: GameListItem,
    showAsSkeleton: Boolean,
    onGameClick: (String) -> Unit,
    showDivider: Boolean
) {
    item {
        // The theme is read inside the item lambda because LocalThemeData.current needs a
        // composable context, and the LazyListScope extension itself does not have one.
        with(LocalThemeData.current.bundlePage.dimensions) {
            // The click reports only the game's id. Horizontal padding is fixed at 20 dp, while
            // the width fraction comes from the theme.
            CommonGameListItem(
                item = gameListItem,
                onItemClick = { onGameClick(gameListItem.gameId) },
                horizontalPadding = 20.dp,

                modifier = Modifier
                    .testTag("BundleGameListItem")
                    .fillMaxWidth(widthFraction),
                showAsSkeleton = showAsSkeleton
            )
            // The divider is emitted inside the same lazy item, so it scrolls together with the
            // row as a single list entry.
            if (showDivider) {
                ListItemDivider()
            }
        }
    }
}
