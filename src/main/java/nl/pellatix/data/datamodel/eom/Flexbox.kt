package nl.pellatix.data.datamodel.eom

/**
 * A container laid out per layout, with contents as child views. Padding is in pixels, and
 * gradient, backgroundColor and background are each optional.
 */
public interface Flexbox {

    /**
     * The contents of the [Flexbox]. This list contains [FlexView]s which should be
     * considered as children of this parent item.
     */
    public val contents: List<FlexView>

    /**
     * The layout parameters for the [Flexbox].
     */
    public val layout: FlexLayoutParams

    /**
     * Gradient to use to display as a background of the [Flexbox]
     */
    public val gradient: FlexGradient?

    /**
     * The background color of the [Flexbox].
     */
    public val backgroundColor: LightDarkColor?

    /**
     * Optional background image of the [Flexbox].
     */
    public val background: FlexBackground?

    /**
     * The amount of pixels of padding on the left.
     */
    public val paddingLeft: Int

    /**
     * The amount of pixels of padding on the right.
     */
    public val paddingRight: Int

    /**
     * The amount of pixels of padding on the top.
     */
    public val paddingTop: Int

    /**
     * The amount of pixels of padding on the bottom.
     */
    public val paddingBottom: Int
}
