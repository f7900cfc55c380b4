/*
 * Turns hex color strings into Android ColorStateList objects for the enabled/disabled,
 * checked/unchecked and pressed/focused/activated states. Each helper depends only on its
 * arguments and keeps no state. Color.parseColor throws IllegalArgumentException for a string it
 * cannot parse.
 */
package com.pellatix.temptationsdk.viewEngine

import android.content.res.ColorStateList

/**
 * Helpers for building color state lists from hex color strings
 */
internal interface StyleUtil {
    companion object {
        fun createColorStateList(
            backgroundColor: String?,
            disabledBackgroundColor: String?
        ): ColorStateList {
            // The two arrays grow together, so the state spec at index i pairs with the color at
            // index i. A negated attribute matches when that state is absent. If both colors are
            // null, the result has no entries.
            var states = arrayOf<IntArray>()
            var colors = intArrayOf()
            if (backgroundColor != null) {
                states = states.plus(intArrayOf(android.R.attr.state_enabled))
                colors =
                    colors.plus(android.graphics.Color.parseColor(backgroundColor))
            }
            if (disabledBackgroundColor != null) {
                states = states.plus(intArrayOf(-android.R.attr.state_enabled))
                colors =
                    colors.plus(android.graphics.Color.parseColor(disabledBackgroundColor))
            }

            return ColorStateList(states, colors)
        }

        fun createColorStateListChecked(
            backgroundColor: String?,
            disabledBackgroundColor: String?
        ): ColorStateList? {
            var states = arrayOf<IntArray>()
            var colors = intArrayOf()

            // A single given color fills both slots: with "#FF0000" and null, checked and
            // unchecked are both red. The function returns null only when both colors are null.
            if (backgroundColor != null || disabledBackgroundColor != null) {
                val bgColor =
                    backgroundColor ?: disabledBackgroundColor
                val disabledBgColor =
                    disabledBackgroundColor ?: bgColor
                states = states.plus(intArrayOf(android.R.attr.state_checked))
                colors = colors.plus(android.graphics.Color.parseColor(bgColor))
                states = states.plus(intArrayOf(-android.R.attr.state_checked))
                colors = colors.plus(android.graphics.Color.parseColor(disabledBgColor))
                return ColorStateList(states, colors)
            }

            return null
        }

        /**
         * ColorStateList uses the first spec that matches. The empty spec matches every state, so
         * it must stay last as the fallback to normalColor.
         */
        fun getPressedColorSelector(normalColor: Int, pressedColor: Int): ColorStateList {
            return ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf()
                ),
                intArrayOf(pressedColor, pressedColor, pressedColor, normalColor)
            )
        }
    }
}
