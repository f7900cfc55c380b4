/*
 * Builds the Live Feed toolbar from a title and a navigation mode. A non-null title is shown as
 * text; when the title is null, the large logo image is shown instead. Actions are hidden only
 * when navigation is Back and a title is present; in every other case a single Profile action
 * appears. Tapping an action ignores which action it was and calls the menu callback.
 */
package nl.pellatix.edition.ui.feed

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import nl.pellatix.edition.R
import nl.pellatix.edition.component.toolbar.ui.Toolbar
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.ui.icon.DpgIcons

/**
 * Top app bar in the Live Feed overview.
 */
@Composable
fun FeedTopBar(
    title: String?,
    navigation: ToolbarViewData.ToolbarNavigation = ToolbarViewData.ToolbarNavigation.Back,
    onNavigationClickListener: (ToolbarViewData.ToolbarNavigation) -> Unit,
    onMenuClickListener: () -> Unit,
) {
    Toolbar(
        viewData = ToolbarViewData(
            toolbarNavigation = navigation,
            content = title?.let {
                ToolbarViewData.Content.Title(text = it)
            } ?: ToolbarViewData.Content.Image(
                drawable = DpgIcons.logo.logoLargeDrawableAlt,
            ),
            actions = if (navigation == ToolbarViewData.ToolbarNavigation.Back && title != null) {
                ToolbarViewData.Actions.None
            } else {
                ToolbarViewData.Actions.Icons(
                    ToolbarViewData.ToolbarAction.Profile,
                )
            },
        ),
        modifier = Modifier
            .height(dimensionResource(R.dimen.live_feed_toolbar_height)),
        onNavigationClick = onNavigationClickListener,
        onActionClick = remember(onMenuClickListener) { { _: ToolbarViewData.ToolbarAction -> onMenuClickListener() } },
    )
}
