package nl.pellatix.data.datamodel.eom

/**
 * A style for text.
 */
public interface FlexTextStyle {

    /**
     * The color for a background of the text.
     */
    public val backgroundColor: LightDarkColor?

    /**
     * The color of the text.
     */
    public val color: LightDarkColor

    /**
     * The font definitions for the text.
     */
    public val fontDefinition: FlexFontDefinitions

    /**
     * The gravity of the text.
     */
    @FlexGravity
    public val gravity: Int

    /**
     * The letter spacing for the text.
     */
    public val letterSpacing: Float?

    /**
     * The line height for the text.
     */
    public val lineHeight: Float?

    /**
     * Text overrides if there are any to be overridden.
     */
    public val overrides: List<TextOverride>

    /**
     * Whether the text should be responsive. This dictates whether {@link size} is interpreted
     * as a "value" (i.e. px)
     * or a scale factor (i.e. 0-1).
     */
    public val responsive: Boolean

    /**
     * Optional shadow color.
     */
    public val shadowColor: LightDarkColor?

    /**
     * Optional shadow color x offset position.
     */
    public val shadowColorOffsetX: Float

    /**
     * Optional shadow color y offset position.
     */
    public val shadowColorOffsetY: Float

    /**
     * The shadow radius for the text.
     */
    public val shadowRadius: Float?

    /**
     * The size of the text.
     */
    public val size: Float
}
