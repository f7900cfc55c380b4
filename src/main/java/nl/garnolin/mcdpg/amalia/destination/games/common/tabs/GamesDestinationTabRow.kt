/*
 * Shows a scrollable tab row tied to a pager: the highlighted tab follows the pager's current
 * page, and tapping a tab scrolls the pager to that page with animation. Each tab's title comes
 * from passing its item to the caller's producer, and colors come from the theme composition
 * local. The row can be drawn as a skeleton, and its underline indicator appears only after a
 * delay.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.common.compose.tabs.AmaliaScrollableTabRow
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

@Composable
internal fun <T> GamesDestinationTabRow(
    variantPagerState: PagerState,
    items: List<T>,
    titleProducer: (T) -> String,
    showAsSkeleton: Boolean = false
) {
    val tabs = LocalThemeData.current.tabs
    val colors = LocalThemeData.current.material.colors
    // The scope lives as long as this composition, so tab clicks can launch the suspending pager
    // scroll from plain callbacks.
    val coroutineScope = rememberCoroutineScope()
    AmaliaScrollableTabRow<T>(
        items = items,
        selectedTabIndex = variantPagerState.currentPage,
        modifier =
            Modifier
                .background(colors.background)
                .padding(horizontal = 20.dp)
                .skeleton(isVisible = showAsSkeleton),
        edgePadding = 0.dp,
        containerColor = colors.background,
        indicator = { tabPositions: List<TabPosition> ->
            var isIndicatorVisible by remember {
                // Starts false, so the first frames draw no underline until the effect below flips
                // it.
                mutableStateOf(false)
            }
            // Reveal the indicator only after a short delay
            LaunchedEffect(null) {
                // With a constant key the effect runs once while the indicator stays composed, so
                // page changes do not restart the delay.
                delay(Constants.tabIndicatorSlideInDelay)
                isIndicatorVisible = true
            }
            AnimatedVisibility(
                visible = isIndicatorVisible,
                enter = slideInVertically { it / 2 },
                exit = fadeOut()
            ) {
                with(TabRowDefaults) {
                    // The pager's current page indexes the tab positions, so it must be below the
                    // number of items.
                    Indicator(
                        modifier =
                            Modifier.tabIndicatorOffset(
                                tabPositions[variantPagerState.currentPage]
                            ),
                        color = tabs.selected.colors.underline
                    )
                }
            }
        }
    ) { index, title, selected, modifier ->
        GamesDestinationTab(
            index = index,
            title = titleProducer(title),
            isSelected = selected,
            onClick = {
                coroutineScope.launch {
                    // When a new click interrupts this scroll, it is cancelled and the pager
                    // scrolls toward the newer page instead.
                    variantPagerState.animateScrollToPage(index)
                }
            },
            modifier = modifier
        )
    }
}
