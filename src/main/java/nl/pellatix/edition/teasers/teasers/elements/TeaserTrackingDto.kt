/*
 * Tracking data of a teaser; its one field is null when absent.
 */
package nl.pellatix.edition.teasers.teasers.elements

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TeaserTrackingDto(
    val fromOtherMediaBrandId: String? = null,
)
