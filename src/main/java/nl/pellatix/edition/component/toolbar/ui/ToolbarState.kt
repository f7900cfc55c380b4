/*
 * Picks which toolbar a screen shows: the default one, none, or an article toolbar carrying its
 * id, share and tracking data.
 */
package nl.pellatix.edition.component.toolbar.ui

sealed class ToolbarState {
    data object DefaultToolbar : ToolbarState()

    data object NoToolbar : ToolbarState()

    data class ArticleToolbar(
        val articleId: String,
        val articleShareTitle: String?,
        val articleShareUrl: String?,
        val articleTrackingTitle: String,
        val articleTrackingData: Map<*, *>?,
    ) : ToolbarState()
}
