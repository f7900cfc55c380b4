/*
 * Moshi adapter that turns a hex color string into an Int and back. It throws
 * IllegalStateException unless the string starts with '#' and is 7 or 9 characters long.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Converts #RRGGBB or #RRGGBBAA to/from ARGB (Android system standard)
 */
class RgbaColorAdapter : JsonAdapter<Int?>() {
    override fun fromJson(reader: JsonReader): Int {
        val colorStr = reader.nextString()
        return if (!colorStr.startsWith('#')) {
            throw IllegalStateException("Can't parse color: $colorStr")
        } else {
            // The length includes the '#': 7 means six hex digits and 9 means eight, so
            // "#FF000080" goes through rgbaToArgb.
            when(colorStr.length) {
                7 -> parseColor(colorStr)
                9 -> parseColor(colorStr).rgbaToArgb()
                else -> throw IllegalStateException("Can't parse color: $colorStr")
            }
        }
    }

    override fun toJson(writer: JsonWriter, argb: Int?) {
        // A null color is written as zero before conversion.
        writer.value("#" + (argb ?: 0x00000000).argbToRgba())
    }

}
