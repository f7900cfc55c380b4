/*
 * Pairs the edition to open with whether to warn that the connection is cellular.
 */
package nl.pellatix.edition.viewmodel.tabletedition.viewmodel.uimodel

import nl.pellatix.data.datamodel.EditionArchiveItem

data class OpenCnvUiModel(
    val editionArchiveItem: EditionArchiveItem,
    val warnIsCellularNetwork: Boolean
)
