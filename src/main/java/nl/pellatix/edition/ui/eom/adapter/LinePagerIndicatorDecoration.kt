/*
 * Draws a row of bars above a horizontal RecyclerView, one bar per adapter item, and fills them
 * from the left to show how far the list has scrolled. The init block reads a container style for
 * the strip height and side padding, then an active and an inactive sub-style for each bar's
 * height and padding. These fixed sizes feed two methods: getItemOffsets reserves the strip above
 * every item, and onDrawOver paints it. The colours stay mutable and are read on each draw.
 * Drawing first lays down every inactive bar, then overlays active bars up to a cut point taken
 * from the last visible child's position.
 */
package nl.pellatix.edition.ui.eom.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.R

/**
 * A [RecyclerView.ItemDecoration] to support line view indicators
 *
 * <p>Basic customization of the indicator color can be set.</p>
 *
 */
class LinePagerIndicatorDecoration(
    context: Context,
    private var colorActive: Int = 0,
    private var colorInactive: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Only stores the colour and invalidates nothing, so the new value appears the next time the
     * RecyclerView draws.
     */
    fun setColorActive(color: Int) {
        colorActive = color
    }

    fun setColorInactive(color: Int) {
        colorInactive = color
    }

    /**
     * Strip height, also used as every item's top offset; it defaults to four times the system
     * display density, which is 4dp in pixels.
     */
    private val height: Float
    private val paddingLeft: Float
    private val paddingRight: Float

    /**
     * Active bar geometry read from the active sub-style; each value is 0 when that sub-style
     * lacks the attribute.
     */
    private val activeIndicatorHeight: Float
    internal val activeIndicatorPaddingLeft: Float
    internal val activeIndicatorPaddingRight: Float
    private val activeIndicatorPaddingTop: Float

    private val inactiveIndicatorHeight: Float
    internal val inactiveIndicatorPaddingLeft: Float
    internal val inactiveIndicatorPaddingRight: Float
    private val inactiveIndicatorPaddingTop: Float
    internal val interpolator: Interpolator

    /**
     * The container style must be read first because it names the two sub-styles; each typed array
     * is recycled before the variable is reassigned.
     */
    init {
        val defaultPadding = Resources.getSystem().displayMetrics.density
        var attributes = context.obtainStyledAttributes(
            R.style.Eom_Feed_Section_Indicator,
            R.styleable.EomIndicatorStyle
        )
        val activeStyleId = attributes.getResourceId(
            R.styleable.EomIndicatorStyle_activeIndicatorStyle,
            R.style.Eom_Feed_Section_Indicator_DefaultActive
        )
        val inactiveStyleId = attributes.getResourceId(
            R.styleable.EomIndicatorStyle_inactiveIndicatorStyle,
            R.style.Eom_Feed_Section_Indicator_DefaultInactive
        )
        height = attributes.getDimension(
            R.styleable.EomIndicatorStyle_android_height,
            4 * defaultPadding
        )
        paddingLeft = attributes.getDimension(
            R.styleable.EomIndicatorStyle_android_paddingLeft,
            0f
        )
        paddingRight = attributes.getDimension(
            R.styleable.EomIndicatorStyle_android_paddingRight,
            0f
        )
        log {
            "Got style: activeStyleId: $activeStyleId, " +
                    "inactiveStyleId: $inactiveStyleId, " +
                    "height: $height"
        }

        attributes.recycle()

        attributes = context.obtainStyledAttributes(activeStyleId, R.styleable.EomIndicator)
        activeIndicatorHeight = attributes.getDimension(
            R.styleable.EomIndicator_android_height,
            0f
        )
        activeIndicatorPaddingLeft = attributes.getDimension(
            R.styleable.EomIndicator_android_paddingLeft,
            0f
        )
        activeIndicatorPaddingRight = attributes.getDimension(
            R.styleable.EomIndicator_android_paddingRight,
            0f
        )
        activeIndicatorPaddingTop = attributes.getDimension(
            R.styleable.EomIndicator_android_paddingTop,
            0f
        )

        log {
            "Got style: activeIndicatorHeight: $activeIndicatorHeight, " +
                    "activeIndicatorPaddingLeft: $activeIndicatorPaddingLeft, " +
                    "activeIndicatorPaddingRight: $activeIndicatorPaddingRight, " +
                    "activeIndicatorPaddingTop: $activeIndicatorPaddingTop"
        }

        attributes.recycle()

        attributes = context.obtainStyledAttributes(inactiveStyleId, R.styleable.EomIndicator)
        inactiveIndicatorHeight = attributes.getDimension(
            R.styleable.EomIndicator_android_height,
            0f
        )
        inactiveIndicatorPaddingLeft = attributes.getDimension(
            R.styleable.EomIndicator_android_paddingLeft,
            0f
        )
        inactiveIndicatorPaddingRight = attributes.getDimension(
            R.styleable.EomIndicator_android_paddingRight,
            0f
        )
        inactiveIndicatorPaddingTop = attributes.getDimension(
            R.styleable.EomIndicator_android_paddingTop,
            0f
        )

        log {
            "Got style: inactiveIndicatorHeight: $inactiveIndicatorHeight, " +
                    "inactiveIndicatorPaddingLeft: $inactiveIndicatorPaddingLeft, " +
                    "inactiveIndicatorPaddingRight: $inactiveIndicatorPaddingRight, " +
                    "inactiveIndicatorPaddingTop: $inactiveIndicatorPaddingTop"
        }

        attributes.recycle()

        interpolator = AccelerateDecelerateInterpolator()
    }

    private val paint: Paint = Paint().apply {
        strokeCap = Paint.Cap.SQUARE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // Logs the message at debug level, only when a logger is set.
    private inline fun log(message: () -> String) {
        val logger = Tolbaaken.logger ?: return
        Tolbaaken.log(logger, null, message(), null, TolbaakenLogLevel.Debug)
    }

    /**
     * Bars are drawn on the parent's canvas, so top is only the padding inside the reserved strip;
     * left and right arrive already shifted by paddingLeft.
     */
    internal fun drawInactiveIndicator(c: Canvas, left: Float, right: Float) {
        paint.color = colorInactive
        val top = inactiveIndicatorPaddingTop
        c.drawRect(left, top, right, top + inactiveIndicatorHeight, paint)
    }

    internal fun drawActiveIndicator(c: Canvas, left: Float, right: Float) {
        paint.color = colorActive
        val top = activeIndicatorPaddingTop
        c.drawRect(left, top, right, top + activeIndicatorHeight, paint)
    }

    /**
     * Shifts the canvas only while block runs and undoes the shift afterwards; because block is an
     * ordinary lambda, a return@translate inside it still reaches the undo step.
     */
    fun Canvas.translate(dx: Float, dy: Float, block: () -> Unit) {
        translate(dx, dy)
        block()
        translate(-dx, -dy)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Throws if the RecyclerView has no adapter. For example, a width of 1000 with no side
        // padding and 4 items gives a partSize of 250.
        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount

        val partSize = (parent.width - (paddingLeft + paddingRight)) / state.itemCount

        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return // Currently only supports linear LayoutManagers.
        }


        c.translate(paddingLeft, 0f) {
            // A last child whose left edge lies more than its own width from the parent's left
            // counts as barely entering, so the previous position is used; if either lookup finds
            // no view, nothing is drawn.
            var lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            var lastView = layoutManager.findViewByPosition(lastVisibleItemPosition) ?: return@translate
            if (lastView.left > lastView.width) {
                lastView = layoutManager.findViewByPosition(--lastVisibleItemPosition) ?: return@translate
            }
            // Each bar fills its slot minus its own side padding; for example, a 250 slot with 10
            // px on each side leaves 230.
            val inactiveIndicatorWidth = partSize - (inactiveIndicatorPaddingLeft + inactiveIndicatorPaddingRight)
            val activeIndicatorWidth = partSize - (activeIndicatorPaddingLeft + activeIndicatorPaddingRight)

            // Every inactive bar is drawn first so that the active pass paints over it.
            for (index in 0 until itemCount) {
                val left = index * partSize + inactiveIndicatorPaddingLeft
                val right = left + inactiveIndicatorWidth
                drawInactiveIndicator(c, left, right)
            }

            // draw active indicator
            val lastVisibleView = lastView
            val lastViewRight = lastVisibleView.right
            val lastViewWidth = lastVisibleView.width

            // startPosition is the right edge of the chosen child's active bar; normalizedLocation
            // is how far that child's left edge sits past paddingLeft, as a fraction of its width,
            // and is 0 when the child starts left of the parent.
            val startPosition = (lastVisibleItemPosition * partSize) + activeIndicatorPaddingLeft + activeIndicatorWidth
            val smallerThanFirst = lastViewRight - lastViewWidth - paddingLeft
            val normalizedLocation = if (lastViewRight < lastViewWidth) 0f else smallerThanFirst / lastViewWidth
            // Example with partSize 250, no padding and child 2 at left 125 with width 250:
            // startPosition is 750, the fraction 0.5 interpolates to 0.5, and selectedLeft is 625.
            // Bars 0 and 1 fill fully, bar 2 fills from 500 to 625, and bar 3, starting at 750,
            // ends the loop.
            val selectedLeft: Float = startPosition - interpolator.getInterpolation(normalizedLocation) * activeIndicatorWidth
            for (index in 0 until itemCount) {
                val left = (index * partSize) + activeIndicatorPaddingLeft
                if (left > selectedLeft) {
                    break // draw only active indicators on the left
                }
                val right = left + activeIndicatorWidth
                // While the list can still scroll right, the last bar is clipped at selectedLeft;
                // at the end, every reached bar is drawn at full width.
                if (parent.canScrollHorizontally(1)) {
                    drawActiveIndicator(c, left, minOf(right, selectedLeft))
                } else {
                    drawActiveIndicator(c, left, right)
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Reserves the strip above each child so the bars drawn in onDrawOver don't cover its
        // content; only top is changed.
        outRect.top = height.toInt()
    }
}
