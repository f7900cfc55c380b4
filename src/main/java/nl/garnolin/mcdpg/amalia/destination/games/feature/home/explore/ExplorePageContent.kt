/*
 * Renders the explore tab of the home screen as one vertically scrolling list built from a map
 * that pairs each explore list state class with its current state. The playlists entry is read
 * before the list is built, so that its items (or skeleton placeholders while loading) and its
 * pager state exist outside the lazy list. Then each map entry, in the map's iteration order,
 * becomes a section. Game clicks from every section are wrapped in a GameClickEvent tagged with a
 * TrackingListType for that section. A fixed spacer always closes the list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.reflect.KClass

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf

import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundleClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles.gameBundlesItems
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured.featuredColumnSwimlanes
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.PlaylistsSkeletonData
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.playlistsItems
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed.recentlyPlayedSwimlane
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.TrackingListType

@Composable
internal fun ExplorePageContent(
    lists: ImmutableMap<KClass<out HomeListState.Explore>, HomeListState.Explore>,
    onBundleClick: (event: BundleClickEvent) -> Unit,
    onGameClick: (event: GameClickEvent) -> Unit,
) {
    val material = LocalThemeData.current.material
    // The safe cast yields null when the map has no playlists entry.
    val playlists = lists[HomeListState.Explore.Playlists::class] as? HomeListState.Explore.Playlists
    // Skeleton placeholders are shown while the playlists are loading
    val playlistsOrSkeletons = when (playlists) {
        is HomeListState.Explore.Playlists.Loading -> PlaylistsSkeletonData.getPlaylists()
        is HomeListState.Explore.Playlists.Ready -> playlists.items
        // With no playlists entry the list is empty, so the pager below gets zero pages.
        null -> persistentListOf()
    }
    // The page count lambda is read again as the list changes, so the pager follows the switch
    // from skeleton count to real count. Keeping the state here rather than inside a lazy item
    // keeps the pager position when that item scrolls out of composition.
    val playlistPagerState = rememberPagerState { playlistsOrSkeletons.size }
    // Read here because the LazyColumn content builder is not composable and cannot read
    // composition locals.
    val homePlaylists = LocalThemeData.current.homePlaylists

    Column(
        modifier = Modifier.fillMaxSize()
            .background(material.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .background(material.colors.background),
            reverseLayout = false,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Map.Entry.value cannot be smart cast, so each branch casts it again explicitly.
            lists.forEach { item ->
                when (item.value) {
                    is HomeListState.Explore.Bundles -> {
                        // Bundle "more" clicks are forwarded unchanged, while game clicks are
                        // wrapped with a Bundle tracking type built from the bundle's slug; the
                        // decorator adds nothing.
                        gameBundlesItems(
                            item.value as HomeListState.Explore.Bundles,
                            onMoreItemsClick = onBundleClick,
                            onGameClick = {
                                onGameClick(GameClickEvent(it.gameId, it.indexInList, TrackingListType.Bundle(it.bundleListSlug)))
                            },
                            decorator = { _, _ -> },
                        )
                    }

                    is HomeListState.Explore.RecentlyPlayed -> {
                        recentlyPlayedSwimlane(
                            item.value as HomeListState.Explore.RecentlyPlayed,
                            onGameClick = {
                                onGameClick(GameClickEvent(it.gameId, it.indexInList, TrackingListType.RecentlyPlayed))
                            },
                        )
                    }

                    is HomeListState.Explore.Featured -> {
                        featuredColumnSwimlanes(
                            item.value as HomeListState.Explore.Featured,
                            onGameClick = {
                                onGameClick(GameClickEvent(it.gameId, it.indexInList, TrackingListType.Featured(it.featuredListSlug)))
                            },
                        )
                    }

                    is HomeListState.Explore.Playlists -> {
                        // Uses the precomputed list and state from above instead of this entry's
                        // value; showAsSkeleton is true only while the state is Loading.
                        playlistsItems(
                            playlistPagerState = playlistPagerState,
                            playlists = playlistsOrSkeletons,
                            showAsSkeleton = playlists is HomeListState.Explore.Playlists.Loading,
                            onGameClick = {
                                onGameClick(GameClickEvent(it.gameId, it.indexInList, TrackingListType.Playlist(it.playlistSlug)))
                            },
                            themeData = homePlaylists,

                        )
                    }

                    else -> {
                        /* Not handled in this screen */
                    }
                }
            }

            // Adds 128 dp of blank space after the last section, even when the map is empty.
            item(
                content = {
                    Spacer(modifier = Modifier.size(128.dp))
                }
            )
        }
    }
}
