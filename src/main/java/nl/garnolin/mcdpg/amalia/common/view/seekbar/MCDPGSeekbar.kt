/*
 * Draws a track, a buffered bar, a progress bar and an optional thumb, and turns touch x positions
 * into progress. Setters store a value and call invalidate. Changes from code and from touch both
 * pass through setProgress, which clamps the value and notifies the listener. positionOf and
 * progressAt map between value and x over the same inset span.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter

/**
 * A horizontal seekbar from 0 to [max] (for example milliseconds of media), with a secondary
 * (buffered) progress and a thumb that can be hidden. Dragging changes the progress only while
 * [isUserSeekAble].
 */
class MCDPGSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var listener: OnSeekChangeListener? = null
    private var isThumbHidden = false

    private val trackHeight = SizeConverter.dp2px(context, 3f).toFloat()
    private val thumbRadius = SizeConverter.dp2px(context, 7f).toFloat()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var roundedCorners = false

    var isUserSeekAble: Boolean = true

    /**
     * Changing max only redraws and does not reclamp progress. positionOf clamps the ratio, so a
     * larger progress draws at the end of the track.
     */
    var max: Long = 100L
        set(value) {
            field = value
            invalidate()
        }

    private var currentProgress = 0L

    var progress: Long
        get() = currentProgress
        set(value) = setProgress(value, fromUser = false)

    var secondaryProgress: Float = 0f
        set(value) {
            // Clamped to 0..max at the time it is set; for example, 150 with a max of 100 is
            // stored as 100.
            field = value.coerceIn(0f, max.toFloat())
            invalidate()
        }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        this.listener = listener
    }

    fun hideThumb(hidden: Boolean) {
        isThumbHidden = hidden
        invalidate()
    }

    /**
     * Rounds the ends of the track and its progress bars.
     */
    fun setRoundedCorners(rounded: Boolean) {
        roundedCorners = rounded
        invalidate()
    }

    fun setColors(
        @ColorInt progressColor: Int,
        @ColorInt secondaryProgressColor: Int,
        @ColorInt thumbColor: Int,
        @ColorInt trackColor: Int,
    ) {
        progressPaint.color = progressColor
        secondaryPaint.color = secondaryProgressColor
        thumbPaint.color = thumbColor
        trackPaint.color = trackColor
        invalidate()
    }

    private fun setProgress(value: Long, fromUser: Boolean) {
        // A max below zero is treated as 0, so the range is never empty. For example, a max of
        // 1000 turns -5 into 0 and 1200 into 1000.
        val newProgress = value.coerceIn(0L, max.coerceAtLeast(0L))
        // No change means no redraw and no callback, so the listener sees only real changes.
        if (newProgress == currentProgress) return
        currentProgress = newProgress
        invalidate()
        listener?.onSeeking(SeekParams(this, newProgress, fromUser))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = (thumbRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track is inset by the thumb radius at both ends, so a thumb drawn at 0 or at max
        // stays inside the view.
        val start = paddingLeft + thumbRadius
        val end = width - paddingRight - thumbRadius
        val centerY = height / 2f
        val top = centerY - trackHeight / 2
        val bottom = centerY + trackHeight / 2
        val radius = if (roundedCorners) trackHeight / 2 else 0f
        // Drawn back to front: track, buffered bar, progress bar, then thumb, so later shapes
        // cover earlier ones.
        canvas.drawRoundRect(start, top, end, bottom, radius, radius, trackPaint)
        canvas.drawRoundRect(start, top, positionOf(secondaryProgress, start, end), bottom, radius, radius, secondaryPaint)
        val progressX = positionOf(progress.toFloat(), start, end)
        canvas.drawRoundRect(start, top, progressX, bottom, radius, radius, progressPaint)
        if (!isThumbHidden) {
            canvas.drawCircle(progressX, centerY, thumbRadius, thumbPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when the bar is not seekable or is disabled leaves the gesture to other
        // views.
        if (!isUserSeekAble || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the drag until ACTION_UP or
                // ACTION_CANCEL releases it.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                setProgress(progressAt(event.x), fromUser = true)
            }
            MotionEvent.ACTION_MOVE -> setProgress(progressAt(event.x), fromUser = true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setProgress(progressAt(event.x), fromUser = true)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    /**
     * Maps a value to x. With start 20, end 220, max 1000 and value 250, the result is 20 + 200 *
     * 0.25 = 70. A max of 0 or less returns start, which avoids a division by zero.
     */
    private fun positionOf(value: Float, start: Float, end: Float): Float =
        if (max <= 0L) start else start + (end - start) * (value / max).coerceIn(0f, 1f)

    private fun progressAt(x: Float): Long {
        val start = paddingLeft + thumbRadius
        val end = width - paddingRight - thumbRadius
        if (end <= start) return 0L
        // The inverse of positionOf, truncated: with the same numbers, x 70 gives 250, and an x
        // past either end clamps to 0 or max.
        return (((x - start) / (end - start)).coerceIn(0f, 1f) * max).toLong()
    }
}
