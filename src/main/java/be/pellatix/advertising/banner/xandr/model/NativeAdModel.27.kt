package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {

    // Label that counts down the remaining video time; serialized as "videoTimer".
    @Serializable
    @SerialName("videoTimer")
    data class VideoCountdown(
        val size: Size? = null,
        val showOn: List<ShowOnState> = emptyList(),
    ) : AbstractLabel()
}
