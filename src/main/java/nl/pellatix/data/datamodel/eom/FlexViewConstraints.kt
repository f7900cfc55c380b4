package nl.pellatix.data.datamodel.eom

/**
 * Additional constraints for a [FlexView]. Can be used in larger layouts as measures (e.g. grid).
 */
public interface FlexViewConstraints {

    /**
     * Indicates how an individual child aligns itself against its parent.
     */
    @get:FlexAlignSelf
    public val alignSelf: Int

    /**
     * The initial size of the item, expressed as a percentage of the height or width of the item,
     * depending on direction.
     */
    public val basisPercent: Float

    /**
     * The order statement for this view.
     */
    public val order: Int

    /**
     * The amount of units a [FlexView] is expanding beyond its assigned units.
     */
    public val grow: Float

    /**
     * The amount of unit a [FlexView] is contracting below its assigned units.
     */
    public val shrink: Float
}
