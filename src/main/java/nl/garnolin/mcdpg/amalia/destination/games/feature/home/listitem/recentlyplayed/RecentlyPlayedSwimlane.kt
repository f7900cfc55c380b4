/*
 * Adds a "recently played" horizontal swimlane to a lazy list by turning a three-way loading state
 * into a visibility flag, a skeleton flag and an item list. The LazyListScope extension decides
 * whether to emit a single list item at all. The private composable then draws a themed header
 * above a HomeSwimlane of cards, and each card reports clicks with its game id and position.
 * Colours, sizes and the header text come from composition locals, so the output depends on the
 * providers above this list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptionItem
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget.HomeSwimlane
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * Emits at most one list item, and none when the state is Idle, when Loading has a count of 0 or
 * less, or when Ready has no items.
 */
internal fun LazyListScope.recentlyPlayedSwimlane(
    recentlyPlayed: HomeListState.Explore.RecentlyPlayed,
    onGameClick: (RecentlyPlayedGameClickEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val data = when (recentlyPlayed) {
        HomeListState.Explore.RecentlyPlayed.Idle -> {
            // Only two arguments are passed here, so RecentlyPlayedStateData must supply a default
            // for its items; the lane stays hidden either way.
            RecentlyPlayedStateData(
                false,
                false,
            )
        }

        is HomeListState.Explore.RecentlyPlayed.Loading -> {
            // A Loading count of 3 yields three placeholder items from RecentlyPlayedSkeletonData,
            // drawn with showAsSkeleton true, so the lane keeps its shape before real data
            // arrives.
            RecentlyPlayedStateData(
                recentlyPlayed.count > 0,
                true,
                RecentlyPlayedSkeletonData.getItems(recentlyPlayed.count),
            )
        }

        is HomeListState.Explore.RecentlyPlayed.Ready -> {
            // Real items are drawn normally, and an empty Ready list hides the whole lane rather
            // than showing only a header.
            RecentlyPlayedStateData(
                recentlyPlayed.items.isNotEmpty(),
                false,
                recentlyPlayed.items,
            )
        }
    }
    if (data.isVisible) {
        item {
            RecentlyPlayedSwimlane(
                data.items,
                data.showAsSkeleton,
                onGameClick,
                modifier,
            )
        }
    }
}

@Composable
private fun RecentlyPlayedSwimlane(
    list: ImmutableList<RecentlyPlayedOptionItem>,
    showAsSkeleton: Boolean,
    onGameClick: (RecentlyPlayedGameClickEvent) -> Unit,
    modifier: Modifier,
) {
    val theme = LocalThemeData.current
    val recentlyPlayedThemeData = theme.homeRecentlyPlayed
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(recentlyPlayedThemeData.colors.background)
                .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header uses the same width fraction and horizontal padding as the cards, so its text
        // lines up with the start of the first card.
        Text(
            text = LocalStringProvider.current.getString(StringKey.Destination.Game.RecentlyPlayedHeader),
            modifier =
                Modifier
                    .fillMaxWidth(recentlyPlayedThemeData.dimensions.widthFraction)
                    .padding(horizontal = recentlyPlayedThemeData.dimensions.horizontalPaddingDp.dp)
                    .padding(top = 10.dp)
                    .padding(bottom = 5.dp),
            color = recentlyPlayedThemeData.colors.label,
            style = theme.section.textStyles.title,
        )
        Spacer(Modifier.height(10.dp))
        // The end content padding matches each card's start padding, so the last card has equal
        // space on both sides when the lane is scrolled to its end.
        HomeSwimlane(
            items = list,
            widthFraction = recentlyPlayedThemeData.dimensions.widthFraction,
            isLastItemMaxWidth = recentlyPlayedThemeData
.dimensions.isLastItemMaxWidth,
            modifier =
                Modifier
                    .testTag("RecentlyPlayedSwimlane"),
            contentPadding = PaddingValues(end = recentlyPlayedThemeData.dimensions.horizontalPaddingDp.dp),
        ) { index, item, modifier ->
            val modifierRecentlyPlayedItem =
                modifier.width(320.dp)
                    .padding(start = recentlyPlayedThemeData.dimensions.horizontalPaddingDp.dp)
                    .padding(vertical = 5.dp)
            // The index is the item's position in the list, sent with the game id so the click
            // handler knows which slot was tapped.
            RecentlyPlayedItem(item, {
                onGameClick(RecentlyPlayedGameClickEvent(item.gameId, index))
            }, modifierRecentlyPlayedItem, showAsSkeleton)
        }
    }
}
