/*
 * Builds the Today page of the home screen as one scrolling list, made from a map of list states.
 * Each state adds its own lazy items in the order lists.values yields them. Bundle states get an
 * explore call-to-action button placed among their items. Game clicks inside bundles are rewrapped
 * with a bundle tracking type before they reach the caller. Both containers use the theme
 * background, and a fixed spacer always ends the list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.today

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableMap

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.BundleClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.NewsItemClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles.gameBundlesItems
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.news.newsColumn
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.TrackingListType

@Composable
internal fun TodayPageContent(
    lists: ImmutableMap<KClass<out HomeListState.Today>, HomeListState.Today>,
    onExploreCtaClick: () -> Unit,
    onBundleClick: (BundleClickEvent) -> Unit,
    onGameClick: (GameClickEvent) -> Unit,
    onNewsItemClick: (NewsItemClickEvent) -> Unit,
) {
    // The theme is read here because the LazyColumn content lambda is a LazyListScope builder, not
    // a composable, so LocalThemeData.current cannot be read inside it; the captured values are
    // passed down instead.
    val material = LocalThemeData.current.material
    val primaryThemeData = LocalThemeData.current.cta.primary
    // The outer Column fills the whole screen with the background colour, while the LazyColumn
    // only fills the width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = material.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = material.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All sections emit into one LazyListScope, so they stack in the map's iteration
            // order. Explore states add nothing here.
            lists.values.forEach { list ->
                when (list) {
                    is HomeListState.Today.Bundles -> {
                        // The explore button is inserted right after the bundle at this position
                        val exploreCtaAfterPosition = 0
                        // Game click events are rebuilt with the same gameId and indexInList, but
                        // listType is set to TrackingListType.Bundle with the event's
                        // bundleListSlug. The trailing lambda gets an index and a scope, and only
                        // when the index is 0 does it add the CTA item.
                        gameBundlesItems(
                            todayBundles = list,
                            onMoreItemsClick = onBundleClick,
                            onGameClick = { gameClickEvent ->
                                onGameClick(
                                    GameClickEvent(
                                        gameId = gameClickEvent.gameId,
                                        indexInList = gameClickEvent.indexInList,
                                        listType = TrackingListType.Bundle(gameClickEvent.bundleListSlug),
                                    ),
                                )
                            },
                        ) { index, scope ->
                            if (index == exploreCtaAfterPosition) {
                                // The CTA is added as a single extra item through the scope passed
                                // to the lambda.
                                scope.item {
                                    ExploreCtaButton(
                                        primaryThemeData = primaryThemeData,
                                        onClick = onExploreCtaClick,
                                    )
                                }
                            }
                        }
                    }

                    is HomeListState.Today.News -> newsColumn(
                        newsItems = list,
                        onNewsItemClick = onNewsItemClick,
                    )

                    is HomeListState.Explore -> { /* not handled in today section */ }
                }
            }

            // This spacer is appended after the loop, so a 128dp gap ends the list even when the
            // map is empty.
            item { Spacer(modifier = Modifier.height(128.dp)) }
        }
    }
}
