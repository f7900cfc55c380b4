/*
 * Search contract that yields a result or a domain error, and asks for thirty hits when no count
 * is given.
 */
package nl.pellatix.edition.search.repository

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.search.domain.model.SearchResult

interface SearchRepository {
    suspend fun search(query: String, count: Int = 30): ResultOf<SearchResult, DomainError>
}
