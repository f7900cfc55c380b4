// Stand-in for the PSPDFKit PDF SDK (not served): the form field that shrinks its text to fit.
package com.pspdfkit.internal.views.forms

import android.content.Context
import android.text.TextPaint
import androidx.appcompat.widget.AppCompatEditText

internal open class AutoFitTextView(context: Context) : AppCompatEditText(context) {

    /**
     * The largest text size, up to the view's own, at which [text] fits on one line of the view's
     * inner width; a view that is not laid out yet keeps its own size.
     */
    fun calculateTextSize(text: String): Float {
        val available = width - paddingLeft - paddingRight
        if (available <= 0) return textSize
        val measure = TextPaint(paint)
        var size = textSize
        measure.textSize = size
        while (size > 1f && measure.measureText(text) > available) {
            size -= 1f
            measure.textSize = size
        }
        return size
    }
}
