/*
 * Draws the button as a filled rounded rectangle covering the whole canvas, in the paint's color,
 * with the corner radius taken from the current shape. setCornerRadius either swaps the shape at
 * once or runs a 200 ms animator that rewrites the shape on every frame. draw reads that shape on
 * each redraw.
 */
package nl.garnolin.mcdpg.amalia.common.view.morphingbutton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter

/**
 * This button supports background fills and morph to different shapes.
 */
internal class MorphingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {}

    sealed interface Shape {
        data class RoundedCorners(val radius: Float) : Shape
        object Oval : Shape
    }

    private val defaultShape: Shape.RoundedCorners by lazy {
        Shape.RoundedCorners(SizeConverter.dp2px(context, 16f).toFloat())
    }

    private val paint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
        }
    }

    private var shape: Shape = defaultShape

    /**
     * Holds the running radius animator so a later call can cancel it before starting another.
     */
    private var animation: ValueAnimator? = null

    /**
     * Colors the drawn fill rather than the view's own background.
     */
    override fun setBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * Sets the corner radius of the buttons shape.
     */
    fun setCornerRadius(newShape: Shape, animate: Boolean) {
        if (shape == newShape) {
            return
        }

        // Stops any running animator so that two animators never write the shape at once.
        animation?.cancel()
        animation = null

        if (animate) {
            val animationRadiusStart = getRadius(shape)
            val animationRadiusEnd = getRadius(newShape)
            val animation = ValueAnimator.ofFloat(animationRadiusStart, animationRadiusEnd)
            animation.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                // Each frame stores a plain RoundedCorners, so animating to Oval ends as
                // RoundedCorners with half the width, e.g. a radius of 100 on a 200 px wide view.
                shape = Shape.RoundedCorners(value)
                invalidate()
            }

            animation.interpolator = AccelerateDecelerateInterpolator()
            this.animation = animation.setDuration(200).also {
                it?.start()
            }
        } else {
            shape = newShape
            invalidate()
        }
    }

    private fun getRadius(target: Shape): Float {
        return when (target) {
            is Shape.RoundedCorners -> target.radius
            // Uses measuredWidth, which is 0 until the view has been measured.
            Shape.Oval -> measuredWidth / 2f
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawRoundRect(
            0f,
            0f,
            canvas.width * 1f,
            canvas.height * 1f,
            getRadius(shape) * 1f,
            getRadius(shape) * 1f,
            paint
        )
    }
}
