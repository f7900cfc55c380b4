/*
 * Renders the archive items as a lazily built vertical list, using the stored modifier and scroll
 * state and the caller's padding. Building each row is handed to EditionItemListContent, whose
 * content extension runs inside the LazyColumn block.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.feature.eom.archive.EomArchiveViewData

/**
 * A list view for rendering a collection of archive items.
 */
private class EditionItemList(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val items: List<EomArchiveViewData>,
    private val openEditionId: String?,
    private val listener: ((EomArchiveViewData) -> Unit)?
) {
    /**
     * Renders the list of archive items with the given content padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = paddingValues
        ) {
            // A new EditionItemListContent is built each time this content lambda runs.
            val listContent = EditionItemListContent(
                items = items,
                openEditionId = openEditionId,
                listener = listener
            )
            // content is a member extension on LazyListScope, so with supplies the listContent
            // receiver and the LazyColumn block supplies the scope.
            with(listContent) {
                content()
            }
        }
    }
}
