/*
 * Draws one live-blog moment body item as a row with a narrow timeline column next to the body
 * content the caller supplies. The body's measured size is held in state and used as the height of
 * the timeline column, so the dashed line runs as tall as the body beside it.
 */
package nl.pellatix.edition.article.presentation.ui.body.liveblog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import nl.pellatix.common.extensions.toDp
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.list.teaser.ui.timeline.DashedLine
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun LiveBlockMomentBodyItemContent(
    modifier: Modifier = Modifier,
    viewData: LiveBlogViewData.LiveBlogMomentBodyItemViewData,
    bodyViewDataContent: @Composable () -> Unit,
) {
    // This starts at zero, so on the first frame the timeline column has no height. After layout,
    // onSizeChanged writes the real size, which recomposes the row and resizes the column.
    var bodySize by remember { mutableStateOf(IntSize.Zero) }

    Row(
        modifier = modifier.padding(end = Spacing.x150),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Timeline column takes the measured height of the body content
        Box(
            modifier = Modifier
                .width(7.dp)
                .height(bodySize.height.toDp().dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // For the last moment an empty box of the same 1dp width keeps the column's layout but
            // draws no line below the final item.
            if (viewData.isLast) {
                Box(modifier = Modifier.width(1.dp))
            } else {
                // fillMaxHeight stretches the line over the column, whose height is the body
                // height read from bodySize.
                DashedLine(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = viewData.dashedLineColor(),
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .onSizeChanged {
                    // The state uses structural equality by default, so writing an equal size does
                    // not recompose again, and the loop stops once the size settles.
                    bodySize = it
                },
            contentAlignment = Alignment.TopStart,
        ) {
            bodyViewDataContent()
        }
    }
}
