/*
 * Draws one archive row by looking up the item at the given index. Its title, offline flag and
 * selection state are passed to EditionArchiveScreens.EditionItemRow.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import nl.pellatix.feature.eom.archive.EomArchiveViewData

/**
 * A single row of the list, marked as selected when it is the open edition.
 */
internal class EditionItemListItem(
    private val items: List<EomArchiveViewData>,
    private val openEditionId: String?,
    private val listener: ((EomArchiveViewData) -> Unit)?
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // A row is selected only when its id equals openEditionId, so a null open id selects none.
        // A click with a null listener does nothing.
        EditionArchiveScreens.EditionItemRow(
            editionTitle = item.title,
            isEditionSelected = item.id == openEditionId,
            offlineAvailable = item.isOfflineAvailable,
            onClick = EditionItemClickAction(
                listener = listener,
                item = item
            )
        )
    }
}
