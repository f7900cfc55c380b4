/*
 * Skeleton layouts built from GenericViews' shimmering SkeletonBlock, so they match the other
 * placeholders of the app.
 */
package nl.pellatix.ui.widget.eom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.ui.widget.genericviews.GenericViews

/** The outline of the digital edition (cover and teasers) while it loads. */
@Composable
fun LoadingStateEom(modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A 3:4 block stands for the cover, then three 20 dp bars for teasers. With 12 dp spacing
        // the column is the cover's height plus 3 × 20 + 3 × 12 = 96 dp.
        GenericViews.SkeletonBlock(Modifier.fillMaxWidth().aspectRatio(3f / 4f))
        repeat(3) { GenericViews.SkeletonBlock(Modifier.fillMaxWidth().height(20.dp)) }
    }
}

/** The outline of the edition archive (a row of covers) while it loads. */
@Composable
fun LoadingStateEomArchive(modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each cover is 96 dp wide, so the 3:4 ratio makes it 128 dp high.
        repeat(3) { GenericViews.SkeletonBlock(Modifier.width(96.dp).aspectRatio(3f / 4f)) }
    }
}
