package nl.pellatix.edition.viewmodel

import nl.pellatix.data.datamodel.EditionArchiveItem

/**
 * Holds the outcome of loading an edition: the loaded archive item, an error to show, or a
 * cancelled load that carries no data.
 */
sealed class LoadEditionViewState {
    data class Edition(val edition: EditionArchiveItem) : LoadEditionViewState()

    data class Error(val error: ViewModelError) : LoadEditionViewState()

    object LoadCancelled : LoadEditionViewState()
}
