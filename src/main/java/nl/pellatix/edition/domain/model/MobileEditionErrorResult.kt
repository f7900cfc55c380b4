/*
 * A domain error carrying the failing edition's id, which may be null, and the cause.
 */
package nl.pellatix.edition.domain.model

import nl.pellatix.domain.base.DomainError

data class MobileEditionErrorResult(
    val editionId: String?,
    val throwable: Throwable
) : DomainError()
