package nl.pellatix.data.datamodel.eom

import android.view.Gravity
import com.squareup.moshi.JsonClass

/**
 * @param backgroundColor The color of the background rectangle.
 * @param color The color of the text.
 * @param size The size of the text in pixels.
 * @param alignX The horizontal alignment of the text.
 * @param alignY The vertical alignment of the text.
 * @param fontDefinition The font definition of the text.
 * @param letterSpacing The spacing between characters in pixels.
 * @param lineHeight The height of a line in pixels.
 * @param shadowColor The shadow color of the text.
 * @param shadowColorOffsetX The offset in pixels across the horizontal (x) axis of the shadow.
 * @param shadowColorOffsetY The offset in pixels across the vertical (y) axis of the shadow.
 * @param shadowRadius The radius of the shadow in pixels.
 */
@JsonClass(generateAdapter = true)
data class EditionTextStyle(
    override val backgroundColor: LightDarkColor? = null,
    override val color: LightDarkColor,
    override val responsive: Boolean = true,
    override val size: Float,
    @JsonAlignX val alignX: Int = Gravity.START,
    @JsonAlignY val alignY: Int = Gravity.TOP,
    override val fontDefinition: EditionFontDefinition,
    override val letterSpacing: Float? = null,
    override val lineHeight: Float? = size,
    override val shadowColor: LightDarkColor? = null,
    override val shadowColorOffsetX: Float = 0.0f,
    override val shadowColorOffsetY: Float = 0.0f,
    override val shadowRadius: Float? = null,
    override val overrides: List<TextOverride> = listOf(),
) : FlexTextStyle {

    /**
     * Combines the horizontal and vertical Gravity flags into one value. The defaults give START
     * or TOP.
     */
    override val gravity: Int
        get() = alignX or alignY
}
