/*
 * A teaser's tracking data: required elements and title strings.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserTrackingInfo(
    val elements: String,
    val title: String,
)
