package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {
    abstract val padding: Padding

    /**
     * The <b>weight</b> a view is supposed to take up within a [Row] or [Column]
     * view.
     *
     * If the weight is null, it is not applied.
     *
     * If the weight is not null, the size attribute will only be applied on the
     * direction perpendicular to the direction of the layout (i.e for [Column], it
     * will be applied to the horizontal axis, and to the vertical axis for [Row]).
     */
    abstract val weight: Float?

    /**
     * The <b>corner radius</b> to apply to the background and border.
     *
     * If 0 or negative, no corner radius is applied.
     */
    abstract val cornerRadius: Float

    /**
     * The <b>color</b> of the border.
     */
    abstract val borderColor: Color

    /**
     * The <b>width</b> of the border. If negative, border not drawn.
     */
    abstract val borderWidth: Float

    /**
     * <p>A row container, with a horizontal layout.</p>
     *
     * <p>The direction depends on the current layout direction.</p>
     */
    @Generated
    @Serializable
    @SerialName("row")
    data class Row(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val backgroundColor: Color = Color(),

        /**
         * An absolute <b>height</b> to apply to this view.
         *
         * If not null, takes precedence over [weight] (only for the Column axis).
         *
         * When left null, inferred from the parent (if defined there) or from child View contents.
         */
        val height: Int? = null,

        /**
         * An absolute <b>width</b> to apply to this view.
         *
         * If not null, takes precedence over [weight] (only for the Row axis).
         *
         * When left null, inferred from the parent (if defined there) or from child View contents.
         */
        val width: Int? = null,

        val alignment: VerticalAlignment = VerticalAlignment.center,

        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>
    ): NativeAdModel() {
        companion object;
    }
}
