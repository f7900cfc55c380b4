/*
 * Describes the two kinds of edition update a caller can be told about, each carrying the affected
 * archive item.
 */
package nl.pellatix.edition.viewmodel.tabletedition.viewmodel.uimodel

import nl.pellatix.data.datamodel.EditionArchiveItem

sealed class EditionUpdateState(private var handled: Boolean = false) {
    data class NewEditionAvailable(val edition: EditionArchiveItem) : EditionUpdateState()

    data class EditionUpdateAvailable(val edition: EditionArchiveItem) : EditionUpdateState()
}
