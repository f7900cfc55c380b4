/*
 * Holds an ad slot keyed by id, page type and slot name. Only the slot name is public, but
 * equality, hashing and the text form all use all three fields.
 */
package nl.pellatix.edition.article.domain.model

class Ad(
  private val id: String,
  private val pageType: String,
  val slotName: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ad) return false
    if (id != other.id) return false
    if (pageType != other.pageType) return false
    if (slotName != other.slotName) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the usual 31 multiplier so ads that are equal under equals share a hash code.
    var result = id.hashCode()
    result = 31 * result + pageType.hashCode()
    result = 31 * result + slotName.hashCode()
    return result
  }

  override fun toString(): String {
    return "Ad(id=$id, pageType=$pageType, slotName=$slotName)"
  }
}
