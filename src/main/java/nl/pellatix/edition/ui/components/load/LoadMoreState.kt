/*
 * Marks whether the load-more button is idle or loading more content.
 */
package nl.pellatix.edition.ui.components.load

sealed class LoadMoreState {
    data object Idle : LoadMoreState()
    data object Loading : LoadMoreState()
}
