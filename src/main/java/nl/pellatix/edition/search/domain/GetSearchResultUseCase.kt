/*
 * Wraps SearchRepository in a callable use case, so callers invoke it like a function with a query
 * and count and get back the repository's success-or-DomainError result.
 */
package nl.pellatix.edition.search.domain

import javax.inject.Inject
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.search.domain.model.SearchResult
import nl.pellatix.edition.search.repository.SearchRepository

class GetSearchResultUseCase @Inject constructor(private val repository : SearchRepository) {
    /**
     * Passes query and count to the repository unchanged.
     */
    suspend operator fun invoke(query: String, count: Int): ResultOf<SearchResult, DomainError> {
        return repository.search(query, count)
    }
}
