/*
 * Holds a gradient as the raw strings and floats read from JSON and, in init, validates them and
 * derives the FlexGradient direction, colors and stops.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Gradient described by direction, colors, and stops.
 */
@JsonClass(generateAdapter = true)
data class SlimGradient(
    @Json(name = "direction") val directionString: String,
    @Json(name = "stops") val stopsList: List<Float>,
    @Json(name = "colors") val stringColors: List<LightDarkColorStrings>
) : FlexGradient {
    /**
     * Derived properties sit in the body, so the data class equals, hashCode and copy use only the
     * three raw constructor values; copy reruns init.
     */
    override val direction: FlexGradient.Direction

    /**
     * The colors in this gradient.
     */
    override val colors: List<LightDarkColor>

    /**
     * The stops are used to describe the position each color in the [colors] list.
     */
    override val stops: FloatArray

    /**
     * Runs on every construction, including from the JSON adapter; a length mismatch or unknown
     * direction throws IllegalStateException. Example: two colors with three stops fail here.
     */
    init {
        check(stringColors.size == stopsList.size) {
            "The colors and stops array should have the same length. Received colors: $stringColors, stops: $stopsList"
        }

        // Matching is exact and case-sensitive, so "LTR" is rejected.
        direction = when (directionString) {
            "btt" -> FlexGradient.Direction.Btt
            "ltr" -> FlexGradient.Direction.Ltr
            "rtl" -> FlexGradient.Direction.Rtl
            "ttb" -> FlexGradient.Direction.Ttb
            else -> error("Invalid direction, should be one of 'ltr', 'rtl', 'ttb' or 'btt' value is: $directionString")
        }

        colors = stringColors.map { lightDarkColorStrings ->
            LightDarkColor(
                light = parseColor(lightDarkColorStrings.light).rgbaToArgb(),
                dark = parseColor(lightDarkColorStrings.dark).rgbaToArgb()
            )
        }

        stops = stopsList.toFloatArray()
    }
}
