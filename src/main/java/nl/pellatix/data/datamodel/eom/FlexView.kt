package nl.pellatix.data.datamodel.eom

/**
 * One element inside a Flexbox. The type decides which of the optional style fields apply; the
 * others are expected to be null.
 */
public interface FlexView {

    /**
     * The type of a [FlexView]. This value indicates what kind of data this item represents,
     * for example: a string of text or an image.
     */
    public val type: String

    /**
     * The text of a [FlexView]. Only applicable to items of type [flex_view_text].
     */
    public val text: String?

    /**
     * Padding in pixels of a [FlexView] on the left.
     */
    public val paddingLeft: Int

    /**
     * Padding in pixels of a [FlexView] on the right.
     */
    public val paddingRight: Int

    /**
     * Padding in pixels of a [FlexView] on the top.
     */
    public val paddingTop: Int

    /**
     * Padding in pixels of a [FlexView] on the bottom.
     */
    public val paddingBottom: Int

    /**
     * Optional storage path of the source for the [FlexView]. Only applicable to items of type [flex_view_image].
     */
    public fun storagePath(): String?

    /**
     * Optional URL of the source for the [FlexView]. Only applicable to items of type [flex_view_image].
     */
    public fun url(): String?

    /**
     * Optional style for the image of the [FlexView]. Only applicable to items of type [flex_view_image].
     */
    public val imageStyle: FlexImageStyle?

    /**
     * Layout constraints for the [FlexView].
     */
    public val constraints: FlexViewConstraints

    /**
     * Optional style for the text of the [FlexView]. Only applicable to items of type [flex_view_text].
     */
    public val textStyle: FlexTextStyle?

    /**
     * Optional style for the spacer of the [FlexView]. Only applicable to items of type [flex_view_spacer].
     */
    public val spacerStyle: FlexSpacerStyle?

    /**
     * Optional reference to a [FlexItem]. Only applicable to items of type [flex_view_box].
     */
    public val boxStyle: FlexItem?
}
