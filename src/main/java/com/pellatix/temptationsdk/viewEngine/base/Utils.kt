/*
 * Converts a dp value to whole device pixels using the screen density.
 */
package com.pellatix.temptationsdk.viewEngine.base

import android.content.res.Resources
import android.util.TypedValue

internal class Utils {
    // Todo these interfaces are TOO generic
    interface Display {
        companion object {
            fun convertToPx(resources: Resources, value: Int): Int {
                // toInt truncates, so 10 dp at density 1.5 gives 15 px, and 0.9 px gives 0.
                return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    value.toFloat(),
                    resources.displayMetrics
                ).toInt()
            }
        }
    }
}
