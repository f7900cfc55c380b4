/*
 * Models one search result as a serializable record that can also be listed in read history, where
 * its key is the id's value.
 */
package nl.pellatix.edition.search.domain.model

import kotlinx.serialization.Serializable
import nl.pellatix.readhistory.data.model.IReadHistoryItem

/**
 * Every property has a default, so kotlinx.serialization can decode a payload that lacks any of
 * these fields.
 */
@Serializable
data class SearchResultHit(
    val id: SearchId = SearchId(),
    val title: String? = null,
    val intro: String? = null,
    val paidContent: Boolean = false,
    val authors: List<String>? = null,
    val source: String? = null,
    val imageUrls: Map<String, String>? = null,
    val section: String? = null,
    val label: String? = null,
    override val excludeFromReadState: Boolean = false,
    val publishedAt: String? = null,
) : IReadHistoryItem {
    // Derived from the id on each access; not part of the serialized form
    override val readHistoryKey: String
        get() = id.value
}
