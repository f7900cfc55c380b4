package nl.pellatix.data.datamodel.eom

/**
 * Layout parameters for a [Flexbox].
 */
public interface FlexLayoutParams {

    /**
     * The aligned content of this Flexbox.
     */
    @get:FlexAlignContent
    public val alignContent: Int

    /**
     * The items of this Flexbox. Use this to modify the contents of the Flexbox.
     */
    @get:FlexAlignItems
    public val alignItems: Int

    /**
     * Sets the direction of a Flexbox.
     */
    @get:FlexDirection
    public val direction: Int

    /**
     * The justified content of this Flexbox.
     */
    @get:FlexJustifyContent
    public val justifyContent: Int

    /**
     * Whether the [Flexbox] should wrap its contents when exceeding the container.
     */
    @get:FlexWrap
    public val wrap: Int
}
