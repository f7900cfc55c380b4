package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {

    abstract val borderWidth: Float
    abstract val borderColor: Color
    abstract val cornerRadius: Float
    abstract val weight: Float?
    abstract val padding: Padding

    // MARK: - Line

    @Generated
    @Serializable
    @SerialName("line")
    data class Line(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val lineColor: Color,
    ) : NativeAdModel()

}
