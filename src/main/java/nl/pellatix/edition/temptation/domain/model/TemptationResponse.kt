/*
 * Wraps a nullable SDK ResolveResponse with an edition flag; contentType is private and not
 * readable from outside.
 */
package nl.pellatix.edition.temptation.domain.model

import com.pellatix.temptationsdk.data.model.ResolveResponse

open class TemptationResponse(
    val response: ResolveResponse?,
    private val contentType: TemptationContentType,
    val isEdition: Boolean
)
