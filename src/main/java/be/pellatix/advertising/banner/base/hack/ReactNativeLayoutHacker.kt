package be.pellatix.advertising.banner.base.hack

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.annotation.Dimension
import be.pellatix.advertising.banner.base.DpPixelConverter

/**
 * Forces a layout pass on views hosted by react-native in its 'reactive' layout system
 */
class ReactNativeLayoutHacker(private val dpPixelConverter: DpPixelConverter) {
    /**
     * This method forces the rectangle of the view to be redrawn after the current thread has
     * been given the chance to handle UI events.
     * To be able to determine the appropriate dimensions, the view needs to be attached to its
     * parent view or window container.
     */
    fun requestLayout(
        view: View,
        @Dimension allowedWidthDp: Int? = null,
        @Dimension allowedHeightDp: Int? = null
    ) {
       // Posting defers the pass until queued UI work has run, so a view that was just added has a
       // chance to be attached before it is measured.
       view.post {
            if (view.isAttachedToWindow) {
                // A null allowed size falls back to the last measured size, e.g. a null width with
                // a measured width of 320 gives an exact spec of 320 px.
                val currentWidth = dpPixelConverter.dpToPx(view.context, allowedWidthDp) ?: view.measuredWidth
                val currentHeight = dpPixelConverter.dpToPx(view.context, allowedHeightDp) ?: view.measuredHeight

                val widthMeasureSpec = makeMeasureSpec(currentWidth, EXACTLY)
                val heightMeasureSpec = makeMeasureSpec(currentHeight, EXACTLY)
                view.measure(widthMeasureSpec, heightMeasureSpec)
                // Re-laying out at the current bounds applies the new measurement without moving
                // the view.
                view.layout(view.left, view.top, view.right, view.bottom)
            }
       }
    }
}
