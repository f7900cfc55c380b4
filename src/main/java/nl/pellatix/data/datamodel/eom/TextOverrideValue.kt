/*
 * Holds optional text style overrides for colors, size, font, spacing and shadow. Every field is
 * nullable and defaults to null, except the shadow offsets, which default to 0.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextOverrideValue(
    val color: LightDarkColor? = null,
    val size: Float? = null,
    val backgroundColor: LightDarkColor? = null,
    val fontDefinition: EditionFontDefinition? = null,
    val letterSpacing: Float? = null,
    val lineHeight: Float? = null,
    val shadowColor: LightDarkColor? = null,
    val shadowColorOffsetX: Float = 0.0f,
    val shadowColorOffsetY: Float = 0.0f,
    val shadowRadius: Float? = null,
)
