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
 * A [LightDarkColorStrings] it not scheme dependent, that means that it will or will not change
 * depending on the scheme. What is variable are both [light] and [dark] colors, and which one to
 * apply.
 *
 * @property light The string containing an uppercase hexadecimal color to apply in light mode.
 * @property dark The string containing an uppercase hexadecimal color to apply in dark mode.
 * @see ColorExtensions
 */
@JsonClass(generateAdapter = true)
public data class LightDarkColorStrings(
  /**
   * The string containing an uppercase hexadecimal color to apply in light mode.
   *
   * Read from JSON like this, with an RGB color code:
   *
   * ```
   * "light": "#FF662266",
   * ```
   *
   * You can use the [ColorExtensions.transformToColorInt] extension function to transform this
   * string to an integer.
   */
  val light: String,

  /**
   * The string containing an uppercase hexadecimal color to apply in dark mode.
   *
   * Read from JSON like this, with an RGBA color code:
   *
   * ```
   * "dark": "#FFFFAAFF",
   * ```
   *
   * You can use the [ColorExtensions.transformToColorInt] extension function to transform this
   * string to an integer.
   */
  val dark: String
)
