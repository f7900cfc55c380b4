package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

/**
 * A binding view property that contains a color that represents the same logical color in both
 * light mode and dark mode.
 *
 * To find out which properties in this document are a [LightDarkColor] look for optional property
 * *darkModeColor* in the same parent object.
 *
 * This property always exists together with a *darkModeColor* in the same parent object.
 *
 * A [LightDarkColor] it not scheme dependent, that means that it will or will not change
 * depending on the scheme. What is variable are both [light] and [dark] colors, and which one to
 * apply.
 *
 * @property light The color to apply in light mode.
 * @property dark The color to apply in dark mode.
 */
@JsonClass(generateAdapter = true)
public data class LightDarkColor(
  @JsonRgbaColor
  public val light: Int,

  @JsonRgbaColor
  public val dark: Int
)
