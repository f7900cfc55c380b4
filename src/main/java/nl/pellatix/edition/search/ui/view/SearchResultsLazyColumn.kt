/*
 * Lays out search hits as a centered, full-size lazy column in which BrandedSearchItemView draws
 * each row and gets the caller's click callback, so a tap on a row hands that hit back to the
 * caller.
 */
package nl.pellatix.edition.search.ui.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.pellatix.edition.search.domain.model.SearchResultHit

@Composable
fun SearchResultsLazyColumn(
    searchResults: List<SearchResultHit>,
    onItemClickListener: (SearchResultHit) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rows are composed only as they scroll into view, and with no keys given each row is
        // tracked by its list position.
        items(searchResults) { item ->
            BrandedSearchItemView(
                item = item,
                onItemClickListener = onItemClickListener
            )
        }
    }
}
