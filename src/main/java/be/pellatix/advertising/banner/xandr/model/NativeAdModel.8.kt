package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {

    // Style model with every property optional; unset properties fall back to these defaults.
    @Generated
    @Serializable
    data class Default(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f
    ) : NativeAdModel()

}
