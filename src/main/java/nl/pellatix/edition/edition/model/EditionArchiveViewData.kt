/*
 * Holds the archive name and an optional date for an edition.
 */
package nl.pellatix.edition.edition.model

import nl.pellatix.edition.viewdata.ViewDataString

data class EditionArchiveViewData(
    val editionArchiveName: ViewDataString,
    val editionArchiveDate: ViewDataString? = null,
)
