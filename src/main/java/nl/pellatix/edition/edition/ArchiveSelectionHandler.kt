package nl.pellatix.edition.edition

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.pellatix.feature.eom.archive.EomArchiveViewData

/**
 * Runs the sheet hide on the given scope, so that scope must outlive the hide animation.
 */
internal class ArchiveSelectionHandler(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showEditionArchiveSheet: MutableState<Boolean>,
) : (EomArchiveViewData) -> Unit {
    override fun invoke(archiveViewData: EomArchiveViewData) {
        // Hide the sheet first; drop it from composition only once it is no longer visible
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // invokeOnCompletion also fires when hide() is cancelled; the sheet may then still
            // show, so it stays composed.
            if (!sheetState.isVisible) {
                showEditionArchiveSheet.value = false
            }
        }
    }
}
