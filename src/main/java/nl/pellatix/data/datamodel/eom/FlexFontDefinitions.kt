package nl.pellatix.data.datamodel.eom

/**
 * A font definitions of a [FlexTextStyle].
 */
public interface FlexFontDefinitions {

    /**
     * The id of the font family.
     */
    public val fontFamilyId: Int

    /**
     * The styling information for a font.
     */
    public val fontStyle: String

    /**
     * The weight styling information for a font.
     */
    public val fontWeight: Int
}
