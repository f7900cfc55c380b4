/*
 * Holds one set of optional style attributes, read from JSON through a Moshi-generated adapter,
 * and supports merging and unit conversion. overrideNonNullParams builds a new style in which each
 * non-null field of the argument replaces this style's value, with layout and font merged by
 * separate helpers. updateUnits then rewrites size fields in place through toPx, including nested
 * layout values.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.pellatix.temptationsdk.base.toPx
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TStyleClass(
    var textColor: String?,
    var backgroundColor: String?,
    var textAlignment: TextAlignment?,
    var textUnderline: Boolean?,
    var textStrikethrough: Boolean?,
    var layout: Layout?,
    var font: Font?,
    var cornerRadius: Int?,
    var borderWidth: Int?,
    var borderColor: String?,
    var disabledTextColor: String?,
    var disabledBackgroundColor: String?,
    var tableRatio: Int?,
    var elevation: Float?,
    var checkedColor: String?,
    var uncheckedColor: String?,
    var textSize: Int?,
    var focusedBackgroundColor: String?,
    var focusedTextColor: String?,
    var focusedBorderColor: String?,
    var focusedBorderWidth: Int?,
) {
    /**
     * A null argument returns this same instance, not a copy. Otherwise a new instance is built
     * and this one is left unchanged. For example, if this textColor is "#000" and the argument's
     * is null, the result keeps "#000"; if the argument's is "#fff", that value wins.
     */
    fun overrideNonNullParams(tStyleClass: TStyleClass?) = if (tStyleClass == null) this else {

        // Arguments are positional, so their order must match the constructor's field order.
        TStyleClass(
            tStyleClass.textColor ?: this.textColor,
            tStyleClass.backgroundColor ?: this.backgroundColor,
            tStyleClass.textAlignment ?: this.textAlignment,
            tStyleClass.textUnderline ?: this.textUnderline,
            tStyleClass.textStrikethrough ?: this.textStrikethrough,
            overrideNonNullLayout(this.layout, tStyleClass.layout),
            overrideNonNullFont(this.font, tStyleClass.font),
            tStyleClass.cornerRadius ?: this.cornerRadius,
            tStyleClass.borderWidth ?: this.borderWidth,
            tStyleClass.borderColor ?: this.borderColor,
            tStyleClass.disabledTextColor ?: this.disabledTextColor,
            tStyleClass.disabledBackgroundColor ?: this.disabledBackgroundColor,
            tStyleClass.tableRatio ?: this.tableRatio,
            tStyleClass.elevation ?: this.elevation,
            tStyleClass.checkedColor ?: this.checkedColor,
            tStyleClass.uncheckedColor ?: this.uncheckedColor,
            tStyleClass.textSize ?: this.textSize,
            tStyleClass.focusedBackgroundColor ?: this.focusedBackgroundColor,
            tStyleClass.focusedTextColor ?: this.focusedTextColor,
            tStyleClass.focusedBorderColor ?: this.focusedBorderColor,
            tStyleClass.focusedBorderWidth ?: this.focusedBorderWidth,
        )

    }

    /**
     * Mutates this instance. Each call applies toPx again to the current values.
     */
    fun updateUnits() {
        cornerRadius = cornerRadius?.toPx
        // Elevation is truncated to Int before conversion, so 2.7 is converted as 2.
        elevation = elevation?.toInt()?.toPx?.toFloat()
        // Safe calls skip all nested conversion when layout is null. Paddings and margins are
        // converted in addition to layout's own update.
        layout?.updateUnits()
        layout?.paddings?.updateUnits()
        layout?.margins?.updateUnits()
    }
}
