package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {

    abstract val cornerRadius: Float
    abstract val borderWidth: Float
    abstract val borderColor: Color
    abstract val weight: Float?
    abstract val padding: Padding

    @Generated
    @Serializable
    @SerialName("box")
    data class Box(
        @SerialName("padding")
        override val padding: Padding = Padding(),
        @SerialName("weight")
        override val weight: Float? = null,
        @SerialName("cornerRadius")
        override val cornerRadius: Float = 0f,
        @SerialName("borderColor")
        override val borderColor: Color = Color(),
        @SerialName("borderWidth")
        override val borderWidth: Float = 0f,
        @SerialName("backgroundColor")
        val backgroundColor: Color = Color(),
        @SerialName("height")
        val height: Int? = null,
        @SerialName("width")
        val width: Int? = null,
        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>,
    ) : NativeAdModel()

}
