/*
 * Draws one solid-color rectangle inset from the drawable's bounds, with each padding multiplied
 * by density at draw time. setAlpha and setColorFilter do nothing, so the reported opacity depends
 * only on the color's own alpha.
 */
package nl.pellatix.edition.util.flexbox

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class ColorDrawableWithPadding(
    @ColorInt private val color: Int,
    private val density: Float,
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int
) : Drawable() {

    private val paint = Paint().apply { setColor(color) }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = if (Color.alpha(color) == 0xFF) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        // Only the bounds' width and height are used, not their left and top, so with width 100,
        // density 2 and paddingRight 5 the right edge is 90.
        canvas.drawRect(paddingLeft * density, paddingTop * density,
            bounds.width().toFloat() - paddingRight * density,
            bounds.height().toFloat() - paddingBottom * density,
            paint)
    }
}
