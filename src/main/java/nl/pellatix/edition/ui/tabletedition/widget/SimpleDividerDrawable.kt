/*
 * Paints its whole bounds in one colour and reports a fixed intrinsic width and height, so a
 * layout can size a divider without measuring content. The colour can change at runtime, and alpha
 * and colour filter go straight onto the same paint.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * A divider of one colour, [size] pixels wide and high, for the dividers of a LinearLayout.
 */
class SimpleDividerDrawable(@ColorInt color: Int, private val size: Int) : Drawable() {
    private val paint = Paint().apply { this.color = color }

    @ColorInt
    fun getColor(): Int = paint.color

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        // Without this the hosting view keeps showing the old colour until something else redraws
        // it.
        invalidateSelf()
    }

    /**
     * Fills whatever bounds the host assigns, so size only affects the intrinsic measurements.
     */
    override fun draw(canvas: Canvas) = canvas.drawRect(bounds, paint)

    override fun getIntrinsicWidth() = size

    override fun getIntrinsicHeight() = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
