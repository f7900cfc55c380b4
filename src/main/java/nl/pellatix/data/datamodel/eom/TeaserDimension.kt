/*
 * Describes a teaser's dimensions as read by Moshi, and lazily derives and caches aspectRatio from
 * the "aspectRatio" string, returning 1 when that string is null or cannot be parsed.
 */
package nl.pellatix.data.datamodel.eom

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserDimension(
    val type: String = "ratio",
    val widthPercent: Float? = 0.85f,
    @Json(name = "aspectRatio") val aspectRatioString: String? = null,
    val height: Int? = 0
) {
    val aspectRatio: Float by lazy {
        aspectRatioString?.let {
            var result = 1f
            val ratio = it.split(":")
            try {
               val width = ratio[0].toInt()
               // A zero width falls back to the default ratio
               if (width == 0) throw ArithmeticException("/ by zero")
               // The second number is divided by the first, so "16:9" gives 9 / 16 = 0.5625. A
               // missing colon or a non-numeric part lands in the catch and leaves the result at
               // 1.
               result = ratio[1].toInt().toFloat() / width
            } catch (e: Exception) {
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(logger, null, "Unable to parse aspect ratio `$aspectRatioString`", null,
                        TolbaakenLogLevel.Debug)
                }
            }
            result
        } ?: 1f
    }
}
