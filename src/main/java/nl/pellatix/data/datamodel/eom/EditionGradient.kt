/*
 * Holds a gradient as read from JSON and converts it in init into the FlexGradient form: a
 * direction enum, a float array of stops and parsed light/dark color pairs. Construction throws
 * IllegalStateException when the numbers of stops and colors differ or when the direction string
 * is not one of the four accepted values.
 */
package nl.pellatix.data.datamodel.eom

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionGradient(
    @Json(name = "direction") val directionString: String,
    @Json(name = "stops") val stopsList: List<Float>,
    @Json(name = "colors") val stringColors: List<LightDarkColorStrings>
) : FlexGradient {

    override val direction: FlexGradient.Direction

    override val stops: FloatArray

    override val colors: List<LightDarkColor>

    init {
        // Each color pairs with one stop, so stops [0.0, 1.0] need exactly two colors, and three
        // colors fail here.
        check(stringColors.size == stopsList.size) {
            "The colors and stops array should have the same length. Received colors: " +
                "$stringColors, stops: $stopsList"
        }
        direction = when (directionString) {
            "ltr" -> FlexGradient.Direction.Ltr
            "rtl" -> FlexGradient.Direction.Rtl
            "ttb" -> FlexGradient.Direction.Ttb
            "btt" -> FlexGradient.Direction.Btt
            else -> error(
                "Invalid direction, should be one of 'ltr', 'rtl', 'ttb' or 'btt' value is: " +
                    directionString
            )
        }
        colors = stringColors.map {
            // Color.parseColor throws IllegalArgumentException for an unparseable string, so a bad
            // color also fails construction.
            LightDarkColor(
                light = Color.parseColor(it.light),
                dark = Color.parseColor(it.dark),
            )
        }
        stops = stopsList.toFloatArray()
    }
}
