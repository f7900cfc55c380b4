/*
 * Converts between dp and pixels using the display metrics of the given context.
 */
package be.pellatix.advertising.banner.base

import android.content.Context

import kotlin.math.ceil
import kotlin.math.roundToInt

object DefaultDpPixelConverter : DpPixelConverter {
    override fun dpToPx(context: Context, dp: Int): Int {
        // Integer math truncates: 50 dp at 420 dpi gives 21000 / 160 = 131 px.
        return dp * context.resources.displayMetrics.densityDpi / 160
    }

    override fun dpToPx(context: Context, dp: Int?): Int? {
        return if (dp != null)
            dpToPx(context = context, dp = dp)
        else
            null
    }

    override fun pxToDp(context: Context, px: Int): Int {
        return ceil(px / context.resources.displayMetrics.density).roundToInt()
    }
}
