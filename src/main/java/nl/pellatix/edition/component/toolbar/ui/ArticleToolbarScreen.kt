/*
 * Renders the toolbar for a given view state without animation: PayWall gets the fixed
 * back-and-logo toolbar, Content renders its view data, and Hidden or any other state renders
 * nothing.
 */
package nl.pellatix.edition.component.toolbar.ui

import androidx.compose.runtime.Composable
import nl.pellatix.edition.component.toolbar.ToolbarViewState

@Composable
fun ArticleToolbarScreen(
    state: ToolbarViewState,
    onNavigationClick: (navigation: ToolbarViewData.ToolbarNavigation) -> Unit,
    onToolbarActionClicked: (action: ToolbarViewData.ToolbarAction) -> Unit,
) {
    when (state) {
        ToolbarViewState.PayWall -> PayWallToolbar(onNavigationClick)
        is ToolbarViewState.Content -> Toolbar(state.viewData, onNavigationClick = onNavigationClick, onActionClick = onToolbarActionClicked)
        ToolbarViewState.Hidden -> Unit
        else -> Unit
    }
}
