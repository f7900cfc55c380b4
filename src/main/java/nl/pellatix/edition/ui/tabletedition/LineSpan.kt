/*
 * Draws a horizontal rule in place of the spanned text. The span reports a width of one pixel.
 * When drawn, it paints a line from the span's x plus a left padding to the canvas's right edge,
 * raised above the line's bottom by a fraction of the text size.
 */
package nl.pellatix.edition.ui.tabletedition

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

import androidx.annotation.IntRange

class LineSpan(private val verticalBias: Float, private val paddingLeft: Float, private val color: Int) :
    ReplacementSpan() {

    private val linePaint: Paint

    init {
        linePaint = Paint().apply {
            this.color = color
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val x1 = x + paddingLeft
        // verticalBias is measured in text sizes; e.g. bottom 100, textSize 20 and bias 0.5 put
        // the line at y 90.
        val y1 = bottom - (paint.textSize * verticalBias)
        val x2 = canvas.width.toFloat()
        val y2 = y1
        canvas.drawLine(x1, y1, x2, y2, linePaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = 1
}
