package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {
    abstract val padding: Padding
    abstract val weight: Float?
    abstract val cornerRadius: Float
    abstract val borderColor: Color
    abstract val borderWidth: Float

    @Generated
    @Serializable
    @SerialName(value = "leadform")
    data class Leadform(
        @SerialName(value = "padding")
        override val padding: Padding = Padding(),

        @SerialName(value = "weight")
        override val weight: Float? = null,

        @SerialName(value = "cornerRadius")
        override val cornerRadius: Float = 0f,

        @SerialName(value = "borderColor")
        override val borderColor: Color = Color(),

        @SerialName(value = "borderWidth")
        override val borderWidth: Float = 0f,

        @SerialName(value = "backgroundColor")
        val backgroundColor: Color = Color(),

        @SerialName(value = "pages")
        val nativeAdModels: List<NativeAdModel>
    ) : NativeAdModel()

    @Generated
    @Serializable
    @SerialName(value = "leadformCheckbox")
    data class LeadformCheckbox(
        @SerialName(value = "padding")
        override val padding: Padding = Padding(),

        @SerialName(value = "weight")
        override val weight: Float? = null,

        @SerialName(value = "cornerRadius")
        override val cornerRadius: Float = 0f,

        @SerialName(value = "borderColor")
        override val borderColor: Color = Color(),

        @SerialName(value = "borderWidth")
        override val borderWidth: Float = 0f,

        @SerialName(value = "default")
        val default: Boolean = false,

        @SerialName(value = "fieldName")
        val fieldName: String,

        @SerialName(value = "validation")
        val validation: Validation? = null,

        @SerialName(value = "onError")
        val onError: OnError? = null
    ) : NativeAdModel()

}
