/*
 * Builds a back-navigation toolbar titled with the bookmarks string resource and forwards its
 * navigation click to onCloseClick.
 */
package nl.pellatix.edition.bookmark.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import nl.pellatix.edition.component.toolbar.ui.Toolbar
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.feature.bookmark.R
import nl.pellatix.edition.viewdata.resources

@Composable
fun BookmarksToolbar(
    onCloseClick: () -> Unit,
) {
    val toolbarViewData = ToolbarViewData(
        toolbarNavigation = ToolbarViewData.ToolbarNavigation.Back,
        content = ToolbarViewData.Content.Title(
            resources().getString(R.string.SectionList_bookmarks_title)
        )
    )

    Toolbar(
        viewData = toolbarViewData,
        onNavigationClick = remember(onCloseClick) { { onCloseClick() } }
    )
}
