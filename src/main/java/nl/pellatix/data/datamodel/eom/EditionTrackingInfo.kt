/*
 * Holds two required strings; @JsonClass makes Moshi use a generated adapter.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionTrackingInfo(
    val editionTrackingId: String,
    val trackingDate: String
)
