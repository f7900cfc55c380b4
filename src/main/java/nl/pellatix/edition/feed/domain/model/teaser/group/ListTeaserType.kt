/*
 * Known list types; only Urgent carries a raw name to match against.
 */
package nl.pellatix.edition.feed.domain.model.teaser.group

sealed class ListTeaserType(val listTypeName: String? = null) {
    data object Urgent : ListTeaserType("URGENT")
    data object Undefined : ListTeaserType()
}
