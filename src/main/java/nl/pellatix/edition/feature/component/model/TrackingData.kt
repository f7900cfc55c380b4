/*
 * Holds a teaser's positions plus optional section and brand labels for tracking.
 */
package nl.pellatix.edition.feature.component.model

data class TrackingData(
    val teaserPosition: Int,
    val sectionPosition: Int,
    val sectionName: String?,
    val uamBrandId: String?,
)
