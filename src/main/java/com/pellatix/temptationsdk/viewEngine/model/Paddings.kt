/*
 * Four optional padding sides that can be merged and converted in place.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.pellatix.temptationsdk.base.toPx
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Paddings(
        var top: Double?,
        var bottom: Double?,
        var left: Double?,
        var right: Double?
) {

    /**
     * Sides set in the argument win: (1,2,3,4) merged with (null,8,null,null) gives (1,8,3,4).
     */
    fun overrideNonNullParams(paddings: Paddings) : Paddings {
        return Paddings(
                paddings.top ?: this.top,
                paddings.bottom ?: this.bottom,
                paddings.left ?: this.left,
                paddings.right ?: this.right
                )
    }

    /**
     * Each side truncates to Int before toPx, so 2.7 becomes 2; calling again converts the result
     * again.
     */
    fun updateUnits(){
        top = (top?.toInt()?.toPx)?.toDouble()
        bottom = (bottom?.toInt()?.toPx)?.toDouble()
        left = (left?.toInt()?.toPx)?.toDouble()
        right = (right?.toInt()?.toPx)?.toDouble()
    }
}
