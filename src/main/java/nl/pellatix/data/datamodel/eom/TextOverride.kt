/*
 * A start-to-end range with override values, which default to empty.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextOverride(
    val start: Int,
    val end: Int,
    val values: TextOverrideValue = TextOverrideValue()
)
