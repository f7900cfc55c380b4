/*
 * TextView that draws a rectangular stroke border over its normal text drawing. The border color
 * and width come from the BorderedTextView styleable attributes, defaulting to black and 0, and
 * can be changed later through the setters.
 */
package nl.pellatix.edition.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.google.common.primitives.Ints

import nl.pellatix.edition.R

class BorderedTextView(context: Context, attrs: AttributeSet): AppCompatTextView(context, attrs) {
	private val paint = Paint()
	private val rect: Rect
	private var borderWidth: Float = 0F
	private var borderColor: Int = Color.BLACK

	init {
		setupAttributes(attrs)
		paint.style = Paint.Style.STROKE
		paint.color = borderColor
		paint.strokeWidth = borderWidth
		paint.isAntiAlias = false
		paint.isDither = false
		// Each side is inset by the border width truncated to whole pixels, but by at least 1: a
		// width of 2.6 gives 2, and 0 gives 1. Width and height are still 0 during construction,
		// so right and bottom are recomputed in onDraw.
		rect = Rect(
				Ints.max(borderWidth.toInt(), 1),
				Ints.max(borderWidth.toInt(), 1),
				width - Ints.max(borderWidth.toInt(), 1),
				height - Ints.max(borderWidth.toInt(), 1)
		)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Recomputed on every draw so the border follows the current size.
		rect.right = width - Ints.max(borderWidth.toInt(), 1)
		rect.bottom = height - Ints.max(borderWidth.toInt(), 1)
		canvas.drawRect(rect, paint)
	}

	private fun setupAttributes(attrs: AttributeSet) {
		val array = context.theme.obtainStyledAttributes(
				attrs,
				R.styleable.BorderedTextView,
				0,
				0
		)
		borderColor = array.getColor(R.styleable.BorderedTextView_borderColor, Color.BLACK)
		borderWidth = array.getDimension(R.styleable.BorderedTextView_borderWidth, 0F)
		// The typed array must be recycled after its values have been read.
		array.recycle()
	}

	/**
	 * Does not call invalidate, so the new color shows on the next draw.
	 */
	fun setBorderColor(color: Int) {
		borderColor = color
		paint.color = color
	}

	/**
	 * Updates only the stroke; the rectangle inset is recomputed on the next draw.
	 */
	fun setBorderWidth(width: Float) {
		borderWidth = width
		paint.strokeWidth = width
	}

	companion object
}
