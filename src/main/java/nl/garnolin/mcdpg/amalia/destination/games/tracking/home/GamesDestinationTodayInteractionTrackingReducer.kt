/*
 * Tracks the today overview screen. Screen info and the explore call-to-action go straight to
 * GamesDestinationInteractionTracking. News and game teaser clicks go through the shared home
 * reducer, so their positions are counted across all lists on the page.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationTrackingEventNames

class GamesDestinationTodayInteractionTrackingReducer(
    private val tracking: GamesDestinationInteractionTracking,
    private val homeTrackingReducer: GamesDestinationHomeInteractionTrackingReducer
) {
    fun trackScreenInfo() {
        tracking.onScreenInfo(
            pageType = PageType.Overview.value,
            pageCategory = PageCategory.Game.value,
            pageScreenName = PageScreenName.Today.value
        )
    }

    /**
     * The news URL serves as the content id, and the list is fixed to NewsList, which has a
     * position only when the news feed is ready and non-empty.
     */
    fun trackNewsTeaserClick(indexInList: Int, lists: ImmutableList<HomeListState>, url: String) {
        homeTrackingReducer.trackTeaserClick(
            indexInList = indexInList,
            lists = lists,
            listType = TrackingListType.NewsList,
            type = TeaserType.News.value,
            contentId = url
        )
    }

    fun trackGameTeaserClick(
        indexInList: Int,
        lists: ImmutableList<HomeListState>,
        listType: TrackingListType,
        gameId: String
    ) {
        homeTrackingReducer.trackGameTeaserClick(
            indexInList = indexInList,
            lists = lists,
            listType = listType,
            gameId = gameId
        )
    }

    /**
     * Sends a named interaction event with no position or content data.
     */
    fun trackExploreCtaClick() {
        tracking.onInteractionEvent(eventName = GamesDestinationTrackingEventNames.TodayExploreCtaClicked)
    }
}
