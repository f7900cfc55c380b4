/*
 * Holds a packed ARGB Int without boxing, unpacks its red, green and blue bytes by mask and shift,
 * and withAlpha repacks them with a new alpha.
 */
package nl.pellatix.edition.feed.domain.model.teaser.extra

import nl.pellatix.bffsharedmobile.argbToUInt
import kotlin.text.Regex

@JvmInline
value class Color private constructor(private val argb: Int) {

    /**
     * For 0x80336699, red is 0x33, green 0x66 and blue 0x99.
     */
    val red: UInt get() =
        (argb.toUInt() and 0x00FF0000U) shr 16

    val green: UInt get() =
        (argb.toUInt() and 0x0000FF00U) shr 8

    val blue: UInt get() =
        (argb.toUInt() and 0x000000FFU)

    fun withAlpha(alpha: UInt): UInt =
        argbToUInt(alpha, red, green, blue)

    companion object {
        private val color = "\\s*(\\d+\\.?(\\d+)?)\\s*"
        private val regexRgb by lazy { Regex("rgb\\($color,$color,$color\\)") }
        private val regexRgba by lazy { Regex("rgba\\($color,$color,$color,$color\\)") }
        fun argb(argb: Int) = Color(argb)
    }
}
