/*
 * Draws a segmented progress bar for a carousel pager, with one equal-width segment per page. Each
 * segment is a full-width inactive track with an active fill laid over it, and the fill's width
 * follows the pager's scroll position. Pages before the current one are full, the current page and
 * its neighbour split the fractional offset, and all later pages are empty.
 */
package be.pellatix.advertising.banner.xandr.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.viewmodel.buildColor
import kotlin.math.abs

@Composable
internal fun CarouselProgressIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    model: NativeAdModel.Carousel.CarouselIndicator.Progress,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        val maxPercentage = 1f
        // toInt truncates toward zero, so any whole pages in the offset shift the reference page.
        // Only the remainder, strictly between -1 and 1, is kept as the fraction.
        val offsetPages = pagerState.currentPageOffsetFraction.toInt()
        val pageFraction = pagerState.currentPageOffsetFraction - offsetPages
        val page = pagerState.currentPage + offsetPages
        // A positive fraction keeps the current page full, and a negative one shrinks it: -0.25
        // gives 0.75. A NaN fraction fails both tests and falls through to 0.
        val pageLeftPercentage = when {
            pageFraction >= 0f -> 1f
            pageFraction < 0f -> (1 - abs(pageFraction)) * maxPercentage
            else -> 0f
        }
        val pageRightPercentage = abs(pageFraction) * maxPercentage

        // Index of the neighbouring page that is being scrolled into view
        val pageRightFraction = if (pagerState.currentPageOffsetFraction < 0) page - 1 else page + 1
        // The when branches are checked in order, so with a negative fraction the neighbour page -
        // 1 falls in the first range and stays full. Example with page 2: a fraction of 0.3 gives
        // segments 1, 1, 1, 0.3, 0, and a fraction of -0.25 gives 1, 1, 0.75, 0, 0.
        repeat(pagerState.pageCount) { index ->
            val percentage =
                when (index) {
                    in 0 until page -> maxPercentage
                    page -> pageLeftPercentage
                    pageRightFraction -> pageRightPercentage
                    else -> 0f
                }
            // weight(1f) gives every segment an equal share of the width left after the spacers.
            Box(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier.fillMaxWidth(maxPercentage)
                    .background(buildColor(model.inactiveColor))
                    .align(Alignment.BottomStart)
                    .height(model.inactiveHeight.dp))
                // Drawn after the track, so it sits on top of it. It is anchored top-start while
                // the track is anchored bottom-start, and percentage is a fraction of the
                // segment's width.
                Box(modifier = Modifier.fillMaxWidth(percentage)
                    .background(buildColor(model.activeColor))
                    .height(model.activeHeight.dp))
            }
            // Spacers go only between segments, so there is none after the last one.
            if (index != pagerState.pageCount - 1) {
                Spacer(modifier = Modifier.width(model.spacing.dp))
            }
        }
    }
}
