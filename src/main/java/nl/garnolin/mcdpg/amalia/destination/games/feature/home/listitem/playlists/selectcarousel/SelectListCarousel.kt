/*
 * Shows a horizontal row of selectable chips, one per playlist, tied to a PagerState owned by the
 * caller. A chip is drawn as selected when its position matches the pager's current page, and
 * clicking it scrolls the pager to that page, so the chips and the pager stay in step through that
 * shared state.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList

@Composable
internal fun SelectListCarousel(
    playlistPagerState: PagerState,
    playlists: List<GameList>,
    modifier: Modifier = Modifier,
    showAsSkeleton: Boolean = false,
) {
    // scrollToPage is a suspending call, so the click handlers launch it in this scope, which is
    // tied to the composition and cancelled when the composable leaves it.
    val coroutineScope = rememberCoroutineScope()
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 15.dp),
    ) {
        items(playlists) { item ->
            val index = playlists.indexOf(item)
            SelectableChip(
                text = item.title,
                isSelected = index == playlistPagerState.currentPage,
                modifier = Modifier.padding(horizontal = 5.dp),
                showAsSkeleton = showAsSkeleton,
                onClick = {
                    // Selecting a chip moves the pager to the matching playlist
                    coroutineScope.launch { playlistPagerState.scrollToPage(index) }
                },
            )
        }
    }
}
