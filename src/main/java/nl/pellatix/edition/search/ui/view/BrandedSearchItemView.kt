/*
 * Shows a search hit through MainSearchItemView with its image centred vertically and drawn round,
 * handing clicks unchanged to the given listener.
 */
package nl.pellatix.edition.search.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import nl.pellatix.edition.search.domain.model.SearchResultHit

@Composable
fun BrandedSearchItemView(
    item: SearchResultHit,
    onItemClickListener: (SearchResultHit) -> Unit
) {
    MainSearchItemView(
        item = item,
        imageAlignment = Alignment.CenterVertically,
        isImageRound = true,
        onItemClickListener = onItemClickListener
    )
}
