/*
 * Models the three dossier screen states: loading, loaded DossierResults, or an error that carries
 * the mapper describing its dialog.
 */
package nl.pellatix.edition.viewmodel.dossier

import nl.pellatix.data.datamodel.DossierResults
import nl.pellatix.edition.viewmodel.OptionalErrorMapper

sealed class DossierViewState {
    data object Loading : DossierViewState() {
        override fun toString(): String = "Loading"
    }
    data class Available(val dossier: DossierResults) : DossierViewState()
    data class Error(val errorMapper: OptionalErrorMapper) : DossierViewState()
}
