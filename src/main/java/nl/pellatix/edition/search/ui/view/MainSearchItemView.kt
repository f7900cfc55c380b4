/*
 * Lays out one search hit as a clickable row of image and content, with a 1dp divider below,
 * inside a width-restricted column. The hit's remembered read-history state is applied to the
 * whole column, so it covers both the row and the divider. Callers set the image's vertical
 * alignment and whether it is round.
 */
package nl.pellatix.edition.search.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.search.domain.model.SearchResultHit
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState

@Composable
fun MainSearchItemView(
    item: SearchResultHit,
    imageAlignment: Alignment.Vertical = Alignment.Top,
    isImageRound: Boolean = false,
    onItemClickListener: (SearchResultHit) -> Unit
) {
    val readHistory = rememberReadHistoryState(item = item)

    Column(
        modifier = Modifier
            .restrictedContentWidth()
            .applyReadHistory(readHistory = readHistory.value),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Only the row is clickable, so taps on the divider never reach the listener.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClickListener(item) },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // align overrides the row's Top alignment for the image alone; CenterVertically
            // centres it against the content's height.
            SearchItemViewImage(
                item = item,
                modifier = Modifier
                    .padding(
                        // spacing depends on the current window size class
                        end = AppTheme.dimensions.searchItemImageAndContentSpacing.get(AppTheme.size)
                    )
                    .align(imageAlignment),
                isRound = isImageRound
            )
            // Weight 1f hands the content all row width left after the image and its padding.
            SearchItemViewContent(
                item = item,
                modifier = Modifier.weight(1f)
            )
        }
        // Fully qualified because the imported AppTheme is a different object; only the divider
        // color comes from this one.
        Divider(
            color = nl.pellatix.ui.compose.AppTheme.colors.dividerColor,
            thickness = 1.dp
        )
    }
}
