/*
 * Forces a view group to keep its current measured width and take a fixed height in dp, then lays
 * out its children again.
 */
package be.pellatix.podcast.reactnative.view

import android.view.View
import android.view.ViewGroup

import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter

internal object RelayoutUtil {
    fun relayoutView(viewGroup: ViewGroup, heightDp: Float) {
        val width = viewGroup.measuredWidth
        // For example, 155dp on a density-2 screen gives 310px, which becomes both the exact
        // height spec and the distance from top to the new bottom.
        val height = SizeConverter.dp2px(viewGroup.context, heightDp)
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            width,
            View.MeasureSpec.EXACTLY
        )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            height,
            View.MeasureSpec.EXACTLY
        )
        viewGroup.measure(widthMeasureSpec, heightMeasureSpec)
        viewGroup.layout(
            viewGroup.left,
            viewGroup.top,
            viewGroup.right,
            viewGroup.top + height
        )
        viewGroup.forceLayoutChildren()
    }
}
