/*
 * Serializable page of search hits plus query and paging counts, usable by read-history code as an
 * items container.
 */
package nl.pellatix.edition.search.domain.model

import kotlinx.serialization.Serializable
import nl.pellatix.readhistory.data.model.IReadHistoryItemsContainer

@Serializable
data class SearchResult(
    val query: String = "",
    val results: List<SearchResultHit> = listOf(),
    val nrOfHits: Int = 0,
    val nrOfPages: Int = 0,
    val currentPage: Int = 0
): IReadHistoryItemsContainer{
    /**
     * Returns results itself on every access.
     */
    override val readHistoryItems: List<SearchResultHit>
        get() = results
}
