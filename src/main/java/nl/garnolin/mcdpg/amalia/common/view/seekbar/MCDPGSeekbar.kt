package nl.garnolin.mcdpg.amalia.common.view.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter

/**
 * A horizontal seekbar with float progress, a secondary (buffered) progress and a thumb that can
 * be hidden. Dragging changes the progress only while [isUserSeekAble].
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

    var isUserSeekAble: Boolean = true

    var max: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    private var currentProgress = 0f

    var progress: Float
        get() = currentProgress
        set(value) = setProgress(value, fromUser = false)

    var secondaryProgress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, max)
            invalidate()
        }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        this.listener = listener
    }

    fun hideThumb(hidden: Boolean) {
        isThumbHidden = hidden
        invalidate()
    }

    private fun setProgress(value: Float, fromUser: Boolean) {
        val newProgress = value.coerceIn(0f, max.coerceAtLeast(0f))
        if (newProgress == currentProgress) return
        currentProgress = newProgress
        invalidate()
        listener?.onSeeking(SeekParams(newProgress, fromUser))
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
        val start = paddingLeft + thumbRadius
        val end = width - paddingRight - thumbRadius
        val centerY = height / 2f
        val top = centerY - trackHeight / 2
        val bottom = centerY + trackHeight / 2
        canvas.drawRect(start, top, end, bottom, trackPaint)
        canvas.drawRect(start, top, positionOf(secondaryProgress, start, end), bottom, secondaryPaint)
        val progressX = positionOf(progress, start, end)
        canvas.drawRect(start, top, progressX, bottom, progressPaint)
        if (!isThumbHidden) {
            canvas.drawCircle(progressX, centerY, thumbRadius, progressPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isUserSeekAble || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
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

    private fun positionOf(value: Float, start: Float, end: Float): Float =
        if (max <= 0f) start else start + (end - start) * (value / max).coerceIn(0f, 1f)

    private fun progressAt(x: Float): Float {
        val start = paddingLeft + thumbRadius
        val end = width - paddingRight - thumbRadius
        if (end <= start) return 0f
        return ((x - start) / (end - start)).coerceIn(0f, 1f) * max
    }
}
