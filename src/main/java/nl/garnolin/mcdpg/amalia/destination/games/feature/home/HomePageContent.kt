/*
 * Lays out the games home screen as a toolbar, a tab row and a horizontal pager with one page per
 * HomePageItem, in enum order. The tab row is given the same PagerState as the pager. Caller
 * callbacks go straight into the Today and Explore pages. The Today page's explore call-to-action
 * is handled here by animating the pager to the Explore page.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.common.tabs.GamesDestinationTabRow
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundleClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.NewsItemClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore.ExplorePage
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.today.TodayPage
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget.HomeToolbar

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HomePageContent(
    onBack: () -> Unit,
    onBundleClick: (BundleClickEvent) -> Unit,
    onGameClick: (GameClickEvent) -> Unit,
    onNewsItemClick: (NewsItemClickEvent) -> Unit,
    onFeedbackClick: (() -> Unit)?,
) {
    val strings = LocalStringProvider.current
    // The list is built once and kept across recompositions. Enum order fixes the page indices, so
    // Today is page 0 and Explore is page 1, and the tabs follow the same list.
    val homePageItems = remember { HomePageItem.values().toList() }
    // The page count is read through a lambda and is always 2, the number of HomePageItem values.
    val pagerState = rememberPagerState(
        pageCount = {
            homePageItems.size
        },
    )
    // This scope is cancelled when the composable leaves composition, which also stops an
    // unfinished page animation started from the explore call-to-action.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HomeToolbar(onFeedbackClick)
        GamesDestinationTabRow(
            variantPagerState = pagerState,
            items = homePageItems,
            titleProducer = {
                when (it) {
                    // Each title is taken from the localized string provider and then upper-cased,
                    // so the tab text shows in capitals whatever the stored string's case.
                    HomePageItem.Today -> strings.getString(StringKey.Destination.Game.Home.TabToday)
                    HomePageItem.Explore -> strings.getString(StringKey.Destination.Game.Home.TabExplore)
                }.uppercase()
            },
        )

        // One page beyond the viewport stays composed, so with only two pages both Today and
        // Explore remain composed while either is shown.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentHeight(),
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top,
        ) { page ->
            when (homePageItems[page]) {
                HomePageItem.Today -> {
                    TodayPage(
                        onBack = onBack,
                        isInView = pagerState.currentPage == page,
                        onExploreCtaClick = {
                            coroutineScope.scrollToHomePageItem(pagerState, homePageItems, HomePageItem.Explore)
                        },
                        onBundleClick = onBundleClick,
                        onGameClick = onGameClick,
                        onNewsItemClick = onNewsItemClick,
                    )
                }
                HomePageItem.Explore -> {
                    ExplorePage(
                        onBack = onBack,
                        isInView = pagerState.currentPage == page,

                        onBundleClick = onBundleClick,
                        onGameClick = onGameClick,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun CoroutineScope.scrollToHomePageItem(
    pagerState: PagerState,
    tabs: List<HomePageItem>,
    topLevelTab: HomePageItem,
) {
    launch {
        // The animation runs on the scope, so the caller returns at once. With the list from
        // values(), indexOf(Explore) gives 1; every item is in the list, so the index is never -1.
        val index = tabs.indexOf(topLevelTab)
        pagerState.animateScrollToPage(index)
    }
}
