package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
public sealed class NativeAdModel {
    /**
     * The amount of space around the layout.
     */
    public abstract val padding: Padding

    /**
     * The weight associated with a view layout.
     */
    public abstract val weight: Float?

    /**
     * A float value that determines the radius of the layout's corner rounding.
     */
    public abstract val cornerRadius: Float

    /**
     * A color value that defines the border color of the layout.
     */
    public abstract val borderColor: Color

    /**
     * A float value that sets the width of the layout's border.
     */
    public abstract val borderWidth: Float

    /**
     * Represents a video ad layout.
     */
    @Generated
    @Serializable
    @SerialName("video")
    public data class Video(
        public override val padding: Padding = Padding(),
        public override val weight: Float? = null,
        public override val cornerRadius: Float = 0.0F,
        public override val borderColor: Color = Color(),
        public override val borderWidth: Float = 0.0F,
    ) : NativeAdModel()
}
