/*
 * Lists the two failure kinds a SearchState.Error can carry.
 */
package nl.pellatix.edition.search.ui

sealed class SearchStateError {
    object NoInternet : SearchStateError()
    object Unknown : SearchStateError()
}
