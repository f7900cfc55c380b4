/*
 * Dialog state for large-file download permission: either show the dialog for a given classic
 * edition, or hide it.
 */
package nl.pellatix.edition.edition

import nl.pellatix.edition.edition.model.EditionViewData

sealed class LargeFileDownloadPermissionViewData {
    data class ShowDialog(val classicEdition: EditionViewData.ClassicEdition) : LargeFileDownloadPermissionViewData()
    data object Hide : LargeFileDownloadPermissionViewData()
}
