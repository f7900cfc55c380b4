/*
 * Models the stages of loading an edition (initial, loading, success with paywall state, or
 * error), plus a helper that reads the edition id from any stage.
 */
package nl.pellatix.edition.domain.model

import nl.pellatix.data.datamodel.eom.MobileEdition
import nl.pellatix.edition.temptation.domain.model.PayWallState

sealed class EditionDomainResult {
    data object Initial : EditionDomainResult()
    data class Loading(val editionId: String) : EditionDomainResult()
    data class Success(val edition: MobileEdition, val payWallState: PayWallState) : EditionDomainResult()
    data class Error(val editionId: String?) : EditionDomainResult()
}

/**
 * Null for Initial, and for an Error built without an id.
 */
val EditionDomainResult.id: String?
    get() = when (this) {
        EditionDomainResult.Initial -> null
        is EditionDomainResult.Loading -> this.editionId
        is EditionDomainResult.Success -> this.edition.id
        is EditionDomainResult.Error -> this.editionId
    }
