package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {

    /**
     * This type represents the top part of the Native Ad.
     * It holds a label and the colour of the line drawn with it.
     * */
    @Generated
    @Serializable
    @SerialName("header")
    data class HeaderText(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0F,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0F,
        val label: Label,
        val lineColor: Color = Color(),
    ) : NativeAdModel()

}
