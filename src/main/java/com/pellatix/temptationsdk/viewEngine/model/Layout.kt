/*
 * Holds a view's size, ratio, alignment, padding and margin settings, converts fixed sizes to
 * pixels in place, and merges an overriding Layout over this one to make a new instance.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.pellatix.temptationsdk.base.toPx
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Layout(
        var width: String?,
        var height: String?,
        var widthRatio: Float?,
        var heightRatio: Float?,
        var alignment: Alignment?,
        var alignmentHorizontal: AlignmentHorizontal?,
        var alignmentVertical: AlignmentVertical?,
        var paddings: Paddings?,
        var margins: Margins?
) {
    /**
     * Sizes holding "%" stay as given, since they are relative. Any other size is parsed as a
     * number, truncated, passed through toPx and stored back as a string, so "12.7" is handled as
     * 12. Each call converts the current value again.
     */
    fun updateUnits() {
        width?.apply {
            if (!contains("%")) {
                width = toFloat().toInt().toPx.toString()
            }
        }
        height?.apply {
            if (!contains("%")) {
                height = toFloat().toInt().toPx.toString()
            }
        }
    }

    /**
     * Returns a new Layout and changes neither input. Any non-null field of the argument wins, and
     * otherwise this one's value is kept: this.width "100" with layout.width null gives "100".
     */
    fun overrideNonNullParams(layout: Layout): Layout {

        val newWidth: String? = layout.width ?: this.width
        val newHeight: String? = layout.height ?: this.height

        val newWidthRatio: Float? = layout.widthRatio ?: this.widthRatio
        val newHeightRatio: Float? = layout.heightRatio ?: this.heightRatio

        // Margins and paddings go through helpers that take this value first and the override
        // second, not through a plain elvis.
        val newMargins: Margins? = overrideNonNullMargins(this.margins, layout.margins)
        val newPaddings: Paddings? = overrideNonNullPaddings(this.paddings, layout.paddings)

        val newAlignment: Alignment? = layout.alignment ?: this.alignment
        val newAlignmentHorizontal: AlignmentHorizontal? = layout.alignmentHorizontal ?: this.alignmentHorizontal
        val newAlignmentVertical: AlignmentVertical? = layout.alignmentVertical ?: this.alignmentVertical

        return Layout(
                width = newWidth, height = newHeight,
                widthRatio = newWidthRatio, heightRatio = newHeightRatio,
                margins = newMargins, paddings = newPaddings,
                alignment = newAlignment, alignmentHorizontal = newAlignmentHorizontal, alignmentVertical = newAlignmentVertical
        )
    }
}
