package nl.pellatix.edition.repositories.edition

import nl.pellatix.data.datamodel.EditionArchiveItem

sealed class NewerEditionAvailable(val edition: EditionArchiveItem) {
    /**
     * The currently known edition is still the newest; no update is needed.
     */
    data class UpToDate(val item: EditionArchiveItem) : NewerEditionAvailable(item)

    /**
     *  A new edition is available.
     */
    data class CompletelyNewEditionAvailable(val item: EditionArchiveItem) : NewerEditionAvailable(item)

    /**
     *  A new version of the currently open edition is available.
     */
    data class EditionUpdateAvailable(val item: EditionArchiveItem) : NewerEditionAvailable(item)
}
