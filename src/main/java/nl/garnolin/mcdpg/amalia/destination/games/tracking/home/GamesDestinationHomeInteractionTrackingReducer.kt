/*
 * Computes teaser-click positions shared by the today and explore screens and sends them to
 * GamesDestinationInteractionTracking. The item position is the caller's zero-based index plus
 * one. The list position comes from flattening the screen's HomeListState entries into
 * TrackingListType values, in the order of lists, and finding the clicked list among them. Game
 * teasers reuse the general trackTeaserClick with the game teaser type.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking

class GamesDestinationHomeInteractionTrackingReducer(private val tracking: GamesDestinationInteractionTracking) {
    fun trackGameTeaserClick(
        indexInList: Int,
        lists: ImmutableList<HomeListState>,
        listType: TrackingListType,
        gameId: String
    ) {
        trackTeaserClick(
            indexInList = indexInList,
            lists = lists,
            listType = listType,
            type = TeaserType.Game.value,
            contentId = gameId
        )
    }

    fun trackTeaserClick(
        indexInList: Int,
        lists: ImmutableList<HomeListState>,
        listType: TrackingListType,
        type: String,
        contentId: String
    ) {
        // Example: indexInList 0 is reported as position 1.
        tracking.onTeaserClick(
            positionItemInList = indexInList + 1,
            positionListInPage = getPositionListInPage(lists, listType),
            list = listType.value,
            type = type,
            contentId = contentId
        )
    }

    /**
     * indexOf relies on equality: the object types match by identity and the data classes by slug,
     * so Featured("a") finds an entry built from slug a. A list type missing from the flattened
     * list gives -1 + 1 = 0. Example: [RecentlyPlayed, Featured(a), Featured(b)] puts Featured(b)
     * at 3.
     */
    private fun getPositionListInPage(lists: ImmutableList<HomeListState>, listType: TrackingListType) =
        lists.toTrackingListTypes().indexOf(listType) + 1

    /**
     * Each ready feed adds one entry per inner item (featured, playlist and bundle lists), or a
     * single entry only when it has items (recently played, news), so empty lists don't shift
     * positions.
     */
    private fun ImmutableList<HomeListState>.toTrackingListTypes(): List<TrackingListType> = buildList {
        this@toTrackingListTypes.forEach { list ->
            when (list) {
                is HomeListState.Explore.RecentlyPlayed.Ready -> {
                    if (list.items.isNotEmpty()) {
                        add(TrackingListType.RecentlyPlayed)
                    }
                }

                is HomeListState.Explore.Featured.Ready -> {
                    list.items.forEach { gameList ->
                        add(TrackingListType.Featured(gameList.trackingVariables.slug))
                    }
                }

                is HomeListState.Explore.Playlists.Ready -> {
                    list.items.forEach { gameList ->
                        add(TrackingListType.Playlist(gameList.trackingVariables.slug))
                    }
                }

                is HomeListState.Explore.Bundles.Ready -> {
                    list.items.forEach { bundle ->
                        add(TrackingListType.Bundle(bundle.trackingVariables.slug))
                    }
                }

                is HomeListState.Today.News.Ready -> {
                    if (list.items.isNotEmpty()) {
                        add(TrackingListType.NewsList)
                    }
                }

                is HomeListState.Today.Bundles.Ready -> {
                    list.items.forEach { bundle ->
                        add(TrackingListType.Bundle(bundle.trackingVariables.slug))
                    }
                }

                // States that are not ready add nothing, so lists still loading take no position.
                HomeListState.Explore.RecentlyPlayed.Idle,
                is HomeListState.Explore.RecentlyPlayed.Loading,
                HomeListState.Explore.Featured.Loading,
                HomeListState.Explore.Playlists.Loading,
                HomeListState.Explore.Bundles.Loading,
                HomeListState.Today.News.Loading,
                HomeListState.Today.Bundles.Loading -> Unit
            }
        }
    }
}
