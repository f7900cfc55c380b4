/*
 * Renders a bundle page as a toolbar above a lazy list of games, chosen by the view state. Loading
 * shows skeleton items whose clicks do nothing. Ready shows the bundle's items and turns each
 * click into a GameClickEvent with the item's index and a Bundle tracking type built from the
 * slug. Any other state shows only the toolbar.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.bundle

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
import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.common.CommonDetailsToolbar
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.TrackingListType

@Composable
internal fun BundlePageContent(
  viewState: BundleViewState.BundleState,
  onGameClick: (GameClickEvent) -> Unit,
  onBack: () -> Unit,
  onFeedbackClick: (() -> Unit)?
) {
  val material = LocalThemeData.current.material
  val toolbarTheme = LocalThemeData.current.toolbar
  // The safe cast is null unless the state is Ready, so the toolbar gets no title while loading.
  val bundleState = viewState as? BundleViewState.BundleState.Ready
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(material.colors.background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    CommonDetailsToolbar(toolbarTheme, onBack, onFeedbackClick, bundleState?.bundle?.title)
    when (viewState) {
      is BundleViewState.BundleState.Loading -> {
        // Skeleton placeholders ignore clicks
        Bundle("", BundleSkeletonData.items, {}, true)
      }

      is BundleViewState.BundleState.Ready -> {
        // The slug is passed only so that click events can be tagged with the bundle they came
        // from.
        Bundle(viewState.bundle.trackingVariables.slug, viewState.bundle.items, onGameClick, false)
      }

      else -> {}
    }
  }
}

@Composable
private fun Bundle(
  slug: String,
  items: ImmutableList<GameListItem>,
  onGameClick: (GameClickEvent) -> Unit,
  showAsSkeleton: Boolean
) {
  LazyColumn(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
    // An item gets no divider when it equals the last item, so the final row, and any row equal to
    // it, has none.
    items.forEachIndexed { index, item ->
      bundleGameListItem(
        gameListItem = item,
        showAsSkeleton = showAsSkeleton,
        onGameClick = {

          onGameClick.invoke(GameClickEvent(it, index, TrackingListType.Bundle(slug)))
        },
        showDivider = item != items.last()
      )
    }
    // The 64dp spacer after all items is added in both states.
    item {
      Spacer(modifier = Modifier.height(64.dp))
    }
  }
}
