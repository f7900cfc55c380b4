/*
 * Exposes the current SearchState as a StateFlow for collectors to observe.
 */
package nl.pellatix.edition.search.ui

import kotlinx.coroutines.flow.StateFlow

interface SearchStateHolder {
    val state: StateFlow<SearchState>
}
