/*
 * Holds a text style's colors, size, alignment, font, spacing, shadow and overrides, built from
 * JSON by a Moshi-generated adapter; the alignment fields carry the JsonAlignX and JsonAlignY
 * qualifiers.
 */
package nl.pellatix.data.datamodel.eom

import android.view.Gravity
import com.squareup.moshi.JsonClass

/**
 * Only color, size and fontDefinition lack defaults, so JSON input must supply them.
 */
@JsonClass(generateAdapter = true)
data class SlimTextStyle(
    override val backgroundColor: LightDarkColor? = null,
    override val color: LightDarkColor,
    override val responsive: Boolean = true,
    override val size: Float,
    @JsonAlignX val alignX: Int = Gravity.START,
    @JsonAlignY val alignY: Int = Gravity.CENTER_VERTICAL,
    override val fontDefinition: EditionFontDefinition,
    override val letterSpacing: Float? = null,
    override val lineHeight: Float? = null,
    override val shadowColor: LightDarkColor? = null,
    override val shadowColorOffsetX: Float = 0f,
    override val shadowColorOffsetY: Float = 0f,
    override val shadowRadius: Float? = null,
    override val overrides: List<TextOverride> = emptyList()
) : FlexTextStyle {

    /**
     * Bitwise OR merges the horizontal and vertical Gravity flags; the defaults START and
     * CENTER_VERTICAL give start-aligned, vertically centered text.
     */
    override val gravity: Int
        get() = alignX or alignY

}
