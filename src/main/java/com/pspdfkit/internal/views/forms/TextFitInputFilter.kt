package com.pspdfkit.internal.views.forms

import android.graphics.Rect
import android.text.DynamicLayout
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint

/**
 * InputFilter that will filter out text that doesn't fit into the form element.
 */
internal class TextFitInputFilter(
    private val textView: AutoFitTextView
) : InputFilter {

    private val textBounds = Rect()

    /**
     * Returning null keeps the whole inserted text; a shorter sequence replaces it. Characters are
     * dropped from the end of the insertion until the edited text fits.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val newText = source.subSequence(start, end)
        // The paint is copied so trial text sizes never change the view's own paint.
        val tempPaint = TextPaint()
        tempPaint.set(textView.paint)

        if (textView.maxLines == 1) {
            val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight
            var result = newText

            // If nothing fits, this ends with an empty result, which rejects the whole insertion.
            while (result.isNotEmpty()) {
                val newString = dest.replaceRange(dstart, dend, result).toString()
                tempPaint.textSize = textView.calculateTextSize(newString)
                tempPaint.getTextBounds(newString, 0, newString.length, textBounds)

                // Width must be strictly less than the available width; an exact fit still trims.
                if (textBounds.width() < availableWidth) {
                    break
                }

                result = result.dropLast(1)
            }

            return if (result == newText) {
                null
            } else {
                result
            }
        } else {
            val availableHeight = textView.height - textView.paddingBottom - textView.paddingTop
            var result = newText

            // The layout below is built once over this builder, so later edits to the builder are
            // what it measures. It reads the paint's size only when it lays the text out, so each
            // text's fitted size is set before the layout is built or the builder is edited.
            val tempText = SpannableStringBuilder(dest.replaceRange(dstart, dend, newText))
            val layout = textView.layout

            // Before the view has a layout, nothing is filtered.
            layout?.let {
                tempPaint.textSize = textView.calculateTextSize(tempText.toString())
                val layout = DynamicLayout(tempText, tempPaint, it.width, it.alignment, it.spacingMultiplier, it.spacingAdd, false)

                while (result.isNotEmpty()) {
                    // A single line is always accepted, even if it is taller than the available
                    // height.
                    if (layout.lineCount == 1 || layout.height < availableHeight) {
                        break
                    }

                    result = result.dropLast(1)
                    val trimmedText = dest.replaceRange(dstart, dend, result)
                    tempPaint.textSize = textView.calculateTextSize(trimmedText.toString())
                    tempText.replace(0, tempText.length, trimmedText)
                }

                return if (result == newText) {
                    null
                } else {
                    result
                }
            }
        }

        return null
    }
}
