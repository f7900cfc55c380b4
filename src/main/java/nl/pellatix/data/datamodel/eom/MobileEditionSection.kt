/*
 * Holds one mobile edition section decoded from JSON: a title with colors and optional text style,
 * indicator colors and its teasers.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileEditionSection (
    val title: String,
    val titleColor: LightDarkColor,
    val titleTextStyle: SlimTextStyle? = null,
    val indicatorColor: LightDarkColor,
    val indicatorActiveColor: LightDarkColor,
    val teasers: List<SlimTeaser>
)
