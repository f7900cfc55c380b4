/*
 * Works out the outer size, in dp, that an ad container needs in order to hold an ad of a given dp
 * size. The width adds the container's horizontal padding. The height adds vertical padding plus
 * the title view's height when it is visible, and never goes below the container's minimum height.
 * Pixel values read from the view are summed first and then turned into dp through the injected
 * converter.
 */
package be.pellatix.advertising.banner.base.adcontainer

import android.view.View.MeasureSpec
import androidx.core.view.isVisible
import be.pellatix.advertising.banner.base.DpPixelConverter
import be.pellatix.advertising.banner.base.Size
import be.pellatix.advertising.banner.base.view.AdContainer
import kotlin.math.max

class AdContainerSizeCalculator(private val dpPixelConverter: DpPixelConverter) {

    fun calculateAdContainerSize(adWidthDp: Int, adHeightDp: Int, adContainer: AdContainer): Size {
        val width = calculateWidth(adContainer, adWidthDp)
        val height = calculateHeight(adContainer, adHeightDp)
        return Size(width, height)
    }

    private fun toDp(px: Int, container: AdContainer) = dpPixelConverter.pxToDp(container.context, px)

    /**
     * The title is measured against the content width with AT_MOST, so a title that wraps adds the
     * height of every line. If the container has no positive content width yet, the title is
     * measured with no width limit.
     */
    private fun calculateHeight(container: AdContainer, dp: Int): Int {
        val titleTextViewHeight = if (container.titleTextView.isVisible) {
            val availableWidth = container.width - container.paddingLeft - container.paddingRight
            container.titleTextView.measure(
                if (availableWidth > 0) {
                    MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST)
                } else {
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                },
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            container.titleTextView.measuredHeight
        } else {
            0
        }

        // For example, take an ad height of 50 dp. If the padding plus title pixels convert to 28
        // dp and minHeight converts to 60 dp, the result is max(78, 60) = 78.
        return max(
            dp + toDp(container.paddingTop + container.paddingBottom + titleTextViewHeight, container),
            toDp(container.minHeight, container)
        )
    }

    /**
     * Width has no minimum; only the left and right padding are added.
     */
    private fun calculateWidth(container: AdContainer, dp: Int): Int {
        return dp + toDp(container.paddingLeft + container.paddingRight, container)
    }

    companion object Factory {
        fun create(dpPixelConverter: DpPixelConverter) =
            AdContainerSizeCalculator(dpPixelConverter)
    }
}
