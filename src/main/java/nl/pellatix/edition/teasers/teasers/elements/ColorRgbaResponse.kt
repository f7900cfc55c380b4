package nl.pellatix.edition.teasers.teasers.elements

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Red, green and blue from 0 to 255, alpha from 0 to 1.
 */
@Serializable
@Keep
data class ColorRgbaResponse(
    val red: Double = 0.0,
    val green: Double = 0.0,
    val blue: Double = 0.0,
    val alpha: Double = 0.0,
)
