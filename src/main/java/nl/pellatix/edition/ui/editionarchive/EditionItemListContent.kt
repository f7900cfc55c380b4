/*
 * Adds one lazy row per archive item, and one shared EditionItemListItem draws each row by its
 * index.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.foundation.lazy.LazyListScope
import nl.pellatix.feature.eom.archive.EomArchiveViewData

/**
 * Content of the list.
 */
internal class EditionItemListContent(
    private val items: List<EomArchiveViewData>,
    private val openEditionId: String?,
    private val listener: ((EomArchiveViewData) -> Unit)?
) {
    /**
     * Adds one row per archive item to the `LazyColumn`.
     */
    fun LazyListScope.content() {
        val listItem = EditionItemListItem(
            items = items,
            openEditionId = openEditionId,
            listener = listener
        )
        // Rows are identified only by their position. An empty list adds no rows, and every index
        // given is within items.
        items(items.size) { index ->
            with(listItem) {
                Content(index = index)
            }
        }
    }
}
