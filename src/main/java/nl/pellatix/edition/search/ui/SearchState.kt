/*
 * Models each search screen outcome as one sealed case, so a `when` over SearchState can be
 * exhaustive.
 */
package nl.pellatix.edition.search.ui

import nl.pellatix.edition.search.domain.model.SearchResultHit

sealed class SearchState {
    /**
     * lastValidState is nullable and typed SearchState, so it may hold any case, even another
     * Error.
     */
    data class Error(val error: SearchStateError, val lastValidState: SearchState?) : SearchState()
    data object Empty : SearchState()
    data object Loading : SearchState()
    data object NoResults : SearchState()
    data class Success(val results: List<SearchResultHit>) : SearchState()
}
