package nl.pellatix.data.datamodel.eom

/**
 * A optional style for a spacer.
 */
public interface FlexSpacerStyle {

    /**
     * The color for the spacer.
     */
    public val color: LightDarkColor?

    /**
     * The height of the spacer.
     */
    public val height: Int

    /**
     * The width of the spacer.
     */
    public val width: Int
}
