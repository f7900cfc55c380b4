/*
 * Edition loading states without an error case or paywall data: initial, loading by id, or loaded.
 */
package nl.pellatix.edition.domain.model

import nl.pellatix.data.datamodel.eom.MobileEdition

sealed class MobileEditionSuccessResult {
    data object Initial : MobileEditionSuccessResult()
    data class Loading(val editionId: String) : MobileEditionSuccessResult()
    data class Success(val edition: MobileEdition) : MobileEditionSuccessResult()
}
