package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
internal sealed class NativeAdModel {

    @Generated
    @Serializable
    @SerialName("carousel")
    internal data class Carousel(
        val padding: Padding,
        val weight: Float?,
        val cornerRadius: Float,
        val borderColor: Color,
        val borderWidth: Float,
        val pageWidth: Int,
        val pageSpacing: Int,
        val sidePadding: Int,
        val backgroundColor: Color,
        val indicator: CarouselIndicator?,
        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>,
    ) : NativeAdModel()
}
