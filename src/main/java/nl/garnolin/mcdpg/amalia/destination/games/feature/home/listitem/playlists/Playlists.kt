/*
 * Adds a playlists section to a lazy list: a title row, a sticky carousel for picking a playlist,
 * and a horizontal pager whose pages list each playlist's games. The carousel and the pager are
 * given the same PagerState. A game click becomes a PlaylistsGameClickEvent that carries the game
 * id, its position in the playlist and the playlist's tracking slug. While showAsSkeleton is true,
 * clicks on games are ignored.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.common.CommonGameListItem
import nl.garnolin.mcdpg.amalia.destination.games.common.ListItemDivider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel.SelectListCarousel
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomePlaylistsThemeData

/**
 * Emits three lazy items in a fixed order: the title, then the carousel as a sticky header, then
 * the pager. The carousel stays pinned at the top while the games below it scroll.
 */
@Suppress("LongMethod")
internal fun LazyListScope.playlistsItems(
    playlistPagerState: PagerState,
    playlists: ImmutableList<GameList>,
    showAsSkeleton: Boolean,
    onGameClick: (PlaylistsGameClickEvent) -> Unit,
    themeData: HomePlaylistsThemeData,
) {
    // The same width fraction is used for all three items, so the title, carousel and pager line
    // up.
    val widthFraction = themeData.dimensions.widthFraction
    item {
        val stringProvider = LocalStringProvider.current
        Text(
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .padding(horizontal = themeData.dimensions.horizontalPaddingDp.dp)
                .padding(top = 20.dp, bottom = 5.dp),
            text = stringProvider.getString(StringKey.Destination.Game.PlaylistsHeader),
            style = LocalThemeData.current.section.textStyles.title,
        )
    }
    // The carousel gets an opaque background colour so that game rows scrolling beneath the pinned
    // header are not visible through it.
    stickyHeader {
        SelectListCarousel(
            playlistPagerState = playlistPagerState,
            playlists = playlists,
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .background(color = LocalThemeData.current.material.colors.background)
                .padding(vertical = 20.dp),
            showAsSkeleton = showAsSkeleton,
        )
    }
    item {
        // Each page reads playlists[page] directly, so the PagerState's page count must not exceed
        // playlists.size.
        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .wrapContentHeight(),
            state = playlistPagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val playlist = playlists[page]
            // The index passed back is the game's position within this playlist. For example, the
            // third game gives index 2.
            PlaylistItems(
                playlist.items,
                { index, gameId ->
                    onGameClick(
                        PlaylistsGameClickEvent(
                            gameId,
                            index,
                            playlist.trackingVariables.slug,
                        ),
                    )
                },
                themeData.dimensions.horizontalPaddingDp.dp,
                showAsSkeleton,
            )
        }
    }
}

@Composable
private fun PlaylistItems(
    list: ImmutableList<GameListItem>,
    onGameClick: (Int, String) -> Unit,
    horizontalPadding: Dp,
    showAsSkeleton: Boolean,
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        list.forEachIndexed { index, item ->
            CommonGameListItem(
                item = item,
                onItemClick = { if (showAsSkeleton.not())
 onGameClick(index, item.gameId) },
                horizontalPadding = horizontalPadding,
                modifier = Modifier.testTag("PlaylistGameListItem"),
                showAsSkeleton = showAsSkeleton,
            )
            // An item gets no divider below it when it equals the list's last item. This keeps the
            // final row free of a trailing divider, but it also drops the divider under any
            // earlier item equal to the last one.
            if (list.lastOrNull() != item) {
                ListItemDivider()
            }
        }
    }
}
