/*
 * Holds four optional margin sides, merges override values over existing ones, and converts each
 * side to pixels in place.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.pellatix.temptationsdk.base.toPx
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Margins(
        var top: Double?,
        var bottom: Double?,
        var left: Double?,
        var right: Double?
) {
    /**
     * Returns a new Margins in which each non-null side of the argument wins: this top 8 with the
     * argument's top null gives 8.
     */
    fun overrideNonNullParams(margins: Margins): Margins {
        return Margins(
                top = margins.top ?: this.top,
                bottom = margins.bottom ?: this.bottom,
                left = margins.left ?: this.left,
                right = margins.right ?: this.right
        )
    }

    /**
     * Each side is truncated before toPx, so 4.9 is handled as 4. Null sides stay null.
     */
    fun updateUnits() {
        top = top?.toInt()?.toPx?.toDouble()
        bottom = bottom?.toInt()?.toPx?.toDouble()
        left = left?.toInt()?.toPx?.toDouble()
        right = right?.toInt()?.toPx?.toDouble()
    }
}
