/*
 * Shows a swipe between its first two children, either by clipping them at a moving split line or,
 * when sliding is allowed and requested, by moving them side by side. Every input
 * (setSwipeProgress, setJustScrolling, the canJustScroll setter and attachment) funnels into
 * onSwipeProgress. That method stores the flag and progress, sets translations and visibility,
 * recomputes clip bounds and invalidates, while onLayout reapplies the clip for the new size.
 * Children are captured in onFinishInflate, so the view must be inflated with at least two
 * children before any of these run.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import kotlin.math.abs

/**
 * Holds two child views and clips or slides them according to the swipe progress.
 */
class MaskingContainer @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val tmpRect = Rect()

    private var effectProgress = 0f

    private lateinit var leftView: View

    private lateinit var rightView: View

    private var justScrollFlag = false

    var canJustScroll = false
        set(value) {
            if (field != value) {
                field = value
                onSwipeProgress(effectProgress, justScrollFlag)
            }
        }

    /**
     * Sliding needs both the permission and the current request; otherwise clipping applies.
     */
    private val justScroll get() = canJustScroll && justScrollFlag

    override fun onFinishInflate() {
        super.onFinishInflate()

        leftView = getChildAt(0)
        rightView = getChildAt(1)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateClipRect(effectProgress)
    }

    var lastReported = 0.0f

    fun setSwipeProgress(progress: Float) {
        onSwipeProgress(progress, justScrollFlag)
    }

    fun setJustScrolling(justScrolling: Boolean) {
        onSwipeProgress(effectProgress, justScrolling)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onSwipeProgress(0f, false)
    }

    private fun onSwipeProgress(progress: Float, shouldScroll: Boolean) {
        // lastReported follows progress only on jumps above 0.1, or at exactly 0 or 1.
        if (abs(lastReported - progress) > 0.1f || progress == 1f || progress == 0f) {
            lastReported = progress
        }

        // Stored before the branch so that justScroll and updateClipRect see the new request.
        justScrollFlag = shouldScroll

        if (justScroll) {
            // With width 800 and progress 0.25, the left view moves to -200 and the right view to
            // 600.
            val offset = 1 - progress
            leftView.translationX = width * (offset - 1)
            rightView.translationX = width * offset
        } else {
            leftView.translationX = 0f
            rightView.translationX = 0f
        }

        effectProgress = progress

        // A view that is fully off-screen is set GONE; the checks skip redundant visibility
        // changes.
        if (progress <= 0f) {
            if (leftView.visibility != View.VISIBLE) {
                leftView.visibility = View.VISIBLE
            }

            if (rightView.visibility != View.GONE) {
                rightView.visibility = View.GONE
            }
        } else if (progress >= 1f) {
            if (leftView.visibility != View.GONE) {
                leftView.visibility = View.GONE
            }

            if (rightView.visibility != View.VISIBLE) {
                rightView.visibility = View.VISIBLE
            }
        } else {
            if (leftView.visibility != View.VISIBLE) {
                leftView.visibility = View.VISIBLE
            }

            if (rightView.visibility != View.VISIBLE) {
                rightView.visibility = View.VISIBLE
            }
        }

        updateClipRect(progress)

        invalidate()
    }

    private fun updateClipRect(progress: Float) {
        if (justScroll) {
            leftView.clipBounds = null
            rightView.clipBounds = null
        } else {
            val actualWidth = width.toFloat()
            // Splits at width times one minus progress: width 800 and progress 0.25 give the left
            // view 0 to 600 and the right view 600 to 800; one Rect is reused for both.
            tmpRect.set(0, 0, (actualWidth * (1 - progress)).toInt(), height)
            leftView.clipBounds = tmpRect

            tmpRect.set((width * (1 - progress)).toInt(), 0, width, height)
            rightView.clipBounds = tmpRect
        }
    }
}
