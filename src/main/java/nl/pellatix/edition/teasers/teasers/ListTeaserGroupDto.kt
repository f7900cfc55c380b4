/*
 * Teaser group serialized under the name "list" as a TeaserGroupDto subtype, carrying an optional
 * title, key, style, type and teaser list, with value equality written out over all five fields.
 */
package nl.pellatix.edition.teasers.teasers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "list")
class ListTeaserGroupDto(
    val title: String?,
    val listKey: String?,
    val listStyle: String?,
    val listType: String? = null,
    val teasers: List<ListTeaserItemDto>?

) : TeaserGroupDto() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ListTeaserGroupDto) return false

        if (title != other.title) return false
        if (listKey != other.listKey) return false
        if (listStyle != other.listStyle) return false
        if (listType != other.listType) return false
        // List equality compares items pairwise in order, so it depends on ListTeaserItemDto
        // equality.
        if (teasers != other.teasers) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals checks, with null as 0, so equal groups hash alike;
        // all-null fields give 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (listKey?.hashCode() ?: 0)
        result = 31 * result + (listStyle?.hashCode() ?: 0)
        result = 31 * result + (listType?.hashCode() ?: 0)
        result = 31 * result + (teasers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ListTeaserGroupDto(title=$title, listKey=$listKey, listStyle=$listStyle, listType=$listType, teasers=$teasers)"
    }


}
