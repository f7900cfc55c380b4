package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass
import nl.pellatix.data.cnv.model.CnvInfo

/**
 * Moshi reads this type through MobileEditionJsonAdapter, which applies the trackingInfo default
 * when that key is absent.
 */
@JsonClass(generateAdapter = true)
data class MobileEdition(
    val root: String,
    val version: Long,

    val id: String,
    val sections: List<MobileEditionSection>,
    val editionName: String,
    val editionDate: String,
    val editionDescription: String,
    val trackingInfo: EditionTrackingInfo = generateFallbackTrackingInfo(id, editionDate),

    val cnvInfo: CnvInfo?
)

/**
 * Simple util fun to create a reverse map of this map (i.e. keys become values and values become keys)
 */
internal fun <E, R> Map<E, R>.generateReversed(): Map<R, E> {
    /**
     * LinkedHashMap keeps the source order. With duplicate values the last key wins but keeps the
     * slot of the first occurrence.
     */
    val resultMap = LinkedHashMap<R, E>()
    forEach { (key, value) -> resultMap[value] = key }
    return resultMap
}

private fun generateFallbackTrackingInfo(
    id: String,
    editionDate: String
): EditionTrackingInfo {
    return EditionTrackingInfo(id, editionDate)
}

/**
 * Parse a hex-color string to an Integer value using Long for the intermediate result.
 * @param colorString: Color string, with or without alpha (i.e. #ff0000 or #ff0000ff)
 * @return Int, with full alpha added when the string has no alpha
 */
internal fun parseColor(colorString: String): Int {
    // substring(1) drops the leading '#'. "#ff0000" gives 0xff0000, and OR-ing full alpha gives
    // 0xffff0000. Nine-character input is taken as is, without reordering.
    val parsedLong = colorString.substring(1).toLong(16).let { parsedValue ->
        if (colorString.length == 7) {
            // Add alpha
            parsedValue or 0x00000000ff000000
        } else parsedValue
    }
    // Keeps the low 32 bits, so 0xffff0000L becomes a negative Int.
    return parsedLong.toInt()
}

/**
 * 0xAARRGGBB becomes 0xRRGGBBAA. The mask keeps the sign-extended alpha bits out of the result.
 */
internal fun Int.argbToRgba() = (this shl 8) or ((this shr 24) and 0xFF)

/**
 * 0xRRGGBBAA becomes 0xAARRGGBB. The 0x00FFFFFF mask clears bits that shr copies in from a
 * negative value.
 */
internal fun Int.rgbaToArgb() = ((this shr 8) and 0x00FFFFFF) or ((this and 0xFF) shl 24)
