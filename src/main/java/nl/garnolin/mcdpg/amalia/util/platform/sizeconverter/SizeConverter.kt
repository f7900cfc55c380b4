/*
 * Converts a dp value to whole pixels using the display metrics of the given context.
 */
package nl.garnolin.mcdpg.amalia.util.platform.sizeconverter

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts density independent sizes to pixels for the given context's display.
 */
object SizeConverter {
    /**
     * The result is rounded to the nearest int: 10 dp at density 2.625 is 26.25 px, returned as
     * 26.
     */
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()
}
