/*
 * Wraps an optional brand id as a serializable value whose equality, hash and text form depend
 * only on that field, so a null id hashes to 0.
 */
package nl.pellatix.edition.feed.domain.model.teaser.single

import kotlinx.serialization.Serializable

@Serializable
class TeaserTracking(val fromOtherMediaBrandId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserTracking) return false

        if (fromOtherMediaBrandId != other.fromOtherMediaBrandId) return false

        return true
    }

    override fun hashCode(): Int {
        return fromOtherMediaBrandId.hashCode()
    }

    override fun toString(): String {
        return "TeaserTracking(fromOtherMediaBrandId=" + fromOtherMediaBrandId + ")"
    }
}
