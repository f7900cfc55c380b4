/*
 * Lists the toolbar's display outcomes: content carrying its view data, hidden, or paywall.
 */
package nl.pellatix.edition.component.toolbar

import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData

sealed class ToolbarViewState{

    data class Content(
        val viewData: ToolbarViewData,
    ) : ToolbarViewState()

    data object Hidden : ToolbarViewState()

    data object PayWall : ToolbarViewState()

}
