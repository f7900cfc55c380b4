package nl.pellatix.data.datamodel.eom

/**
 * A optional style for an image.
 */
public interface FlexImageStyle {

    /**
     * If the image should be cropped to a circular shape.
     */
    public val circleCrop: Boolean

    /**
     * The height of the image.
     */
    public val height: Int

    /**
     * The width of the image.
     */
    public val width: Int
}
