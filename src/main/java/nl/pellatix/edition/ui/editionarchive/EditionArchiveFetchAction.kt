package nl.pellatix.edition.ui.editionarchive

import nl.pellatix.feature.eom.archive.EomArchiveViewModel

/**
 * Action to fetch the archive data.
 */
private class EditionArchiveFetchAction(
    private val viewModel: EomArchiveViewModel
) : () -> Unit {
    /**
     * Get the archive data.
     */
    override fun invoke() {
        // Each call requests the archive again; repeated calls are not suppressed here.
        viewModel.fetchArchive()
    }
}
