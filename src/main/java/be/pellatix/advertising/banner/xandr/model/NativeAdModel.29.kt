package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
/**
 * NativeAdModel
 *
 * Sealed class for the elements that can be included in a native ad.
 * Every element contains a [padding], optional [weight] property and optionally a [borderColor] and [borderWidth]
 *
 * @property padding Padding: Determines amount of padding around the component.
 * @property weight Float?: Determines the weight of the element in the parent container/row.
 * @property cornerRadius Float: Amount of rounded corners around an element.
 * @property borderColor Color: Color of the border around the element.
 * @property borderWidth Float
 */
sealed class NativeAdModel {
    abstract val padding: Padding
    abstract val weight: Float?
    abstract val cornerRadius: Float
    abstract val borderColor: Color
    abstract val borderWidth: Float

    @Generated
    @Serializable
    @SerialName("videoPlayPause")
    data class VideoPlayPause(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val size: Size? = null,
        val showOn: List<ShowOnState> = emptyList(),
        val playIcon: String? = null,
        val pauseIcon: String? = null
    ) : NativeAdModel()

}
