/*
 * Tracks the explore overview screen. Screen info goes straight to
 * GamesDestinationInteractionTracking with the overview, game and explore labels. Game teaser
 * clicks are handed to the shared home reducer, so their positions are computed the same way as on
 * the today screen.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking

class GamesDestinationExploreInteractionTrackingReducer(
    private val tracking: GamesDestinationInteractionTracking,
    private val homeTrackingReducer: GamesDestinationHomeInteractionTrackingReducer
) {
    fun trackScreenInfo() {
        tracking.onScreenInfo(
            pageType = PageType.Overview.value,
            pageCategory = PageCategory.Game.value,
            pageScreenName = PageScreenName.Explore.value
        )
    }

    fun trackGameTeaserClick(
        indexInList: Int,
        lists: ImmutableList<HomeListState>,
        listType: TrackingListType,
        gameId: String
    ) {
        // Delegates unchanged, so lists must be the current screen state for the list position to
        // match what was clicked.
        homeTrackingReducer.trackGameTeaserClick(
            indexInList = indexInList,
            lists = lists,
            listType = listType,
            gameId = gameId
        )
    }
}
