/*
 * Sets the given typeface on the paint both when text is measured and when it is drawn, so the
 * layout widths match the glyphs that are rendered for the spanned text.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import androidx.annotation.NonNull
import androidx.annotation.VisibleForTesting

class CustomTypefaceSpan(@VisibleForTesting private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(@NonNull ds: TextPaint) {
        updateTypeface(ds)
    }

    override fun updateMeasureState(@NonNull paint: TextPaint) {
        updateTypeface(paint)
    }

    private fun updateTypeface(@NonNull paint: Paint) {
        paint.typeface = typeface
    }
}
