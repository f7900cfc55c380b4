package nl.pellatix.edition.ui.editionarchive

import nl.pellatix.feature.eom.archive.EomArchiveViewData

/**
 * Handle click on the item by calling the listener.
 */
internal class EditionItemClickAction(
    private val listener: ((EomArchiveViewData) -> Unit)?,
    private val item: EomArchiveViewData
) : () -> Unit {
    /**
     * Handles the click.
     */
    override fun invoke() {
        // A null listener makes the click do nothing.
        listener?.invoke(item)
    }
}
